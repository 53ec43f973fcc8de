// Stand-in for the maker's network library (com.xiaomi.network): told when the names of a host change.
package com.xiaomi.network;

import java.util.List;

public interface NameCallback {
    void onNamesChanged(String host, List<String> names);
}
