// Stand-in for the maker's passport SDK (config): an account was registered.
package com.xiaomi.passport.config;

public class RegisterEvent {
    public final String userId;
    public final String password;
    public final String type;
    public final String name;

    public RegisterEvent(String userId, String password, String type, String name) {
        this.userId = userId;
        this.password = password;
        this.type = type;
        this.name = name;
    }
}
