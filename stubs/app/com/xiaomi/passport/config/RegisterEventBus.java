// Stand-in for the maker's passport SDK (config): hands registration events to one listener.
package com.xiaomi.passport.config;

public final class RegisterEventBus {
    public interface Listener {
        void onRegister(RegisterEvent event);
    }

    private static Listener listener;

    private RegisterEventBus() {
    }

    public static void register(Listener l) {
        listener = l;
    }

    public static void post(RegisterEvent event) {
        if (listener != null) {
            listener.onRegister(event);
        }
    }
}
