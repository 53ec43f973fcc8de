// Stand-in for the maker's network library (com.xiaomi.network): the known hosts and their names.
package com.xiaomi.network;

import java.util.HashMap;
import java.util.Map;

public class HostsManager {
    static final Map<String, NameNode> nodesByHost = new HashMap<>();
}
