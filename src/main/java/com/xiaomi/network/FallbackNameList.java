/*
 * Builds a merged name list for one host: the parent's names come first, then any new names from
 * the node registered for the same host in HostsManager.nodesByHost, with the host moved to the
 * end. The node shares its parent's sharedState, hands callback registration to the parent, and
 * always reports itself as non-local.
 */
package com.xiaomi.network;

import java.util.ArrayList;

// 域名回退列表，有name指定
class FallbackNameList extends NameNode {
    final HostsManager owner; // 属于哪一个HostsManager
    final NameNode parent; // 父节点
    NameNode parentList;
    FallbackNameList(HostsManager owner, String name, NameNode parent) {
        super(name); this.owner = owner; this.parent = parent;
        this.parentList = parent;
        this.host = name;
        if (parent != null) this.sharedState = parent.sharedState;
    }
    @Override public synchronized ArrayList<String> getNames(boolean incTmp) {
        ArrayList<String> ret = new ArrayList<String>();
        if(parentList != null){
            ret.addAll(parentList.getNames(true));
        }
        // 合并HostsManager中该host对应节点的名字
        synchronized (HostsManager.nodesByHost) {
            NameNode node = HostsManager.nodesByHost.get(this.host);
            if (node != null) {
                // 添加新增的名字，并把host移到末尾
                for (String str : node.getNames(true)) {
                    if (ret.indexOf(str) == -1) ret.add(str);
                }
                // Moves the first copy of host to the end, e.g. parent [h, a] plus node [a, b]
                // gives [h, a, b], then [a, b, h].
                ret.remove(this.host);
                ret.add(this.host);
            }
            return ret;
        }
    }
    @Override
    public synchronized void addCallback(String family, NameCallback callback) {
        if(parentList != null)
            parentList.addCallback(family, callback);
    }
    @Override
    public boolean isLocal() {
        return  false;
    }
}
