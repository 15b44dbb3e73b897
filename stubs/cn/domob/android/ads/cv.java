package cn.domob.android.ads;

/** Stand-in for the Domob SDK's settings: keeps the publisher id. */
public class cv {
    private static String publisherId;

    public static void a(String id) {
        publisherId = id;
    }
}
