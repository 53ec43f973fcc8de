// Stand-in for the maker's network library (com.xiaomi.network): a host name and the addresses
// (names) it resolves to, with listeners per address family.
package com.xiaomi.network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NameNode {
    protected String host;
    protected Object sharedState;
    private final ArrayList<String> names = new ArrayList<>();
    private final Map<String, List<NameCallback>> callbacks = new HashMap<>();

    public NameNode(String host) {
        this.host = host;
        this.sharedState = new Object();
    }

    public synchronized void addName(String name) {
        if (!names.contains(name)) {
            names.add(name);
        }
    }

    public synchronized ArrayList<String> getNames(boolean incTmp) {
        return new ArrayList<>(names);
    }

    public synchronized void addCallback(String family, NameCallback callback) {
        List<NameCallback> list = callbacks.get(family);
        if (list == null) {
            list = new ArrayList<>();
            callbacks.put(family, list);
        }
        list.add(callback);
    }

    public boolean isLocal() {
        return true;
    }
}
