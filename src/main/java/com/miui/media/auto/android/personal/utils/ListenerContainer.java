package com.miui.media.auto.android.personal.utils;

/**
 * 变更回调的容器接口
 */
public interface ListenerContainer {

    /**
     * One callback set for the selection count, all or part selected, whether there is data, and
     * the delete result.
     */
    public interface ChangeListener {

        void onSelectCountChanged(int count);

        void onAllSelected(int count);

        void onPartialSelected(int count);

        void onHasDataChanged(boolean hasData);

        void onDeleteResult(boolean success);
    }


}
