package com.miui.media.auto.android.lib.feedlist.component;

import com.miui.media.android.core.entity.RefactorNewsItemModel;
import com.miui.media.auto.android.lib.feedlist.adapter.dispatch.DefaultDispatcher;

public class ViewObjectRegistrar {

    public static void registerViewObjects() {
        // Registers handleClick with the DefaultDispatcher singleton, keyed by NewsViewObjectBase
        // and RefactorNewsItemModel.
        DefaultDispatcher.getInstance().register(NewsViewObjectBase.class, RefactorNewsItemModel.class, ViewObjectClickHandler::handleClick);
    }
}
