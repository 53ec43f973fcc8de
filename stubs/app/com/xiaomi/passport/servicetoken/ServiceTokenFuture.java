// Stand-in for the maker's passport SDK: a pending service-token request; a() blocks for the result.
package com.xiaomi.passport.servicetoken;

public interface ServiceTokenFuture {
    ServiceTokenResult a();
}
