package MobWin;

/** Stand-in for the MobWin SDK's per-ad record: an ad id and its daily count. */
public final class ADViewAccInfo {
    public int id;
    public int count;
}
