/*
 * Keeps the list of selected car ids, capped at 10, both in memory and in AutoModelDao. getIds
 * loads the list from the database on first use and caches it, and the write methods change both
 * the cached list and the stored rows. toggleAuto and updateAuto add or remove one car, removeAt,
 * removeById and clearSelected take ids out, and size, contains, isFull and getNames read the
 * cached list.
 */
package com.miui.media.auto.android.pickauto.data;

import com.miui.media.android.core.db.provider.AutoModelDao;
import com.miui.media.android.core.entity.Auto;
import com.miui.media.android.core.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectedAutoManager {
    private static SelectedAutoManager instance;
    /**
     * Null until getIds first runs, so internal code goes through getIds to trigger the load.
     */
    private List<String> selectedIds;

    private SelectedAutoManager() {
    }

    public static SelectedAutoManager getInstance() {
        if (instance == null) {
            instance = new SelectedAutoManager();
        }
        return instance;
    }

    public boolean isFull() {
        return size() >= 10;
    }

    public int size() {
        return getIds().size();
    }

    public boolean contains(String id) {
        return getIds().indexOf(id) >= 0;
    }

    public void toggleAuto(Auto auto) {
        // The new state is selected only if the id was not selected and fewer than 10 ids are
        // selected. A selected id is therefore always deselected, and a full list takes no new
        // ones.
        auto.selected = !contains(auto.id) && !isFull();
        if (AutoModelDao.getInstance()
                .hasAutoModel(auto.id)) {
            updateAuto(auto);
        } else {
            if (auto.selected) {
                getIds().add(auto.id);
            }
            // A model not yet stored is saved with a timestamp and its selected flag, and its id
            // joins the list only when it is selected.
            auto.timestamp = System.currentTimeMillis();
            AutoModelDao.getInstance()
                    .saveAuto(auto);
        }
    }

    public void removeAt(int pos) {
        // Out-of-range positions do nothing, including -1 from removeById for an unknown id.
        if (pos < getIds().size() && pos >= 0) {
            String rmv = getIds().remove(pos);

            AutoModelDao.getInstance()
                    .updateSelection(rmv, false, 0);
        }
    }

    public void removeById(String id) {
        removeAt(getIds().indexOf(id));
    }

    /**
     * With no arguments the whole list is cleared; otherwise the given ids are removed from it.
     * The same arguments are then passed to deleteByIds.
     */
    public void clearSelected(String... idsToKeep) {
        if (idsToKeep == null || idsToKeep.length == 0) {
            getIds().clear();
        } else {
            getIds().removeAll(Arrays.asList(idsToKeep));
        }
        AutoModelDao.getInstance()
                .deleteByIds(idsToKeep);
    }

    public void updateAuto(Auto auto) {
        if(auto.selected){
            getIds().add(auto.id);
        }else {
            // remove(Object) drops only the first matching id.
            getIds().remove(auto.id);
        }
        AutoModelDao.getInstance()
                .updateAutoSelection(auto);
    }

    public List<String> getIds() {
        if (selectedIds == null) {
            selectedIds = AutoModelDao.getInstance()
                    .getSelectedModelIds();
        }
        return selectedIds;
    }

    /**
     * Names come back in the order of the ids, with a missing name as an empty string. With no
     * selected ids the method returns null, not an empty list.
     */
    public List<String> getNames() {
        List<String> ids = getIds();
        if (!StringUtil.isEmpty(ids)) {
            List<String> names = new ArrayList<>();
            for (String id : ids) {
                names.add(StringUtil.nullToEmpty(AutoModelDao.getInstance()
                        .getModelName(id)));
            }
            return names;
        }
        return null;
    }
}
