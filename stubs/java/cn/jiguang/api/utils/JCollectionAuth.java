// Stand-in for Jiguang's JCollectionAuth (cn.jiguang.api.utils, not served): the user's leave for the push SDK to
// collect data; the stand-in push service collects none, so there is nothing to allow.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    public static void setAuth(Context context, boolean auth) {
    }
}
