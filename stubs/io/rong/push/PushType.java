// Stand-in for the Rong Cloud push SDK (io.rong.push.PushType): the channel a push came through.
package io.rong.push;

public enum PushType {
    RONG("RONG"), HUAWEI("HW"), XIAOMI("MI"), GOOGLE_FCM("FCM"), GOOGLE_GCM("GCM"), MEIZU("MEIZU"),
    VIVO("VIVO"), OPPO("OPPO"), UNKNOWN("UNKNOWN");

    private final String name;

    PushType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static PushType getType(String name) {
        for (PushType type : values()) {
            if (type.name.equals(name) || type.name().equals(name)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
