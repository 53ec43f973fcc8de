// Stand-in for the maker's passport SDK: the kinds of registration; screens pass its ordinal.
package com.xiaomi.passport;

public enum RegisterType {
    EMAIL_REG, SET_PASSWORD, RESET_PASSWORD
}
