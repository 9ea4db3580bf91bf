/*
 * Round-trips values through MySharedPref's static helpers on the Robolectric application, then
 * checks that sharedPrefClear empties them. It covers a string, an int, a boolean, a list stored
 * as a set and as an ordered list, a missing list key, and the login flag.
 */
package com.lanlenor.libs.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class MySharedPrefTest {

    @Test
    public void storesValuesSetsListsAndLoginUntilCleared() {
        Context context = RuntimeEnvironment.getApplication();
        MySharedPref.setString(context, "name", "Ann");
        MySharedPref.setInt(context, "count", 4);
        MySharedPref.setBoolean(context, "on", true);
        // The duplicate "b" makes the two stores differ. The set read back is {a, b}, while the
        // list keeps all three in order.
        ArrayList<String> items = new ArrayList<>(Arrays.asList("b", "a", "b"));
        MySharedPref.setArrayListAsSet(context, "set", items);
        MySharedPref.setList(context, "list", items);
        assertNull(MySharedPref.getList(context, "missing"));
        // getIsLogin and setIsLogin take no context, and the test makes this static call before
        // using them.
        MySharedPref.MySharedPref(context);
        assertFalse(MySharedPref.getIsLogin());
        MySharedPref.setIsLogin(true);

        assertEquals("Ann", MySharedPref.getString(context, "name", "none"));
        assertEquals(4, MySharedPref.getInt(context, "count", 0));
        assertTrue(MySharedPref.getBoolean(context, "on", false));
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), MySharedPref.getArrayListAsSet(context, "set"));
        assertEquals(items, MySharedPref.getList(context, "list"));
        assertTrue(MySharedPref.getIsLogin());

        MySharedPref.sharedPrefClear(context);
        assertEquals("none", MySharedPref.getString(context, "name", "none"));
        // After a clear, the set getter gives an empty set. By contrast, getList for a missing key
        // gives null.
        assertTrue(MySharedPref.getArrayListAsSet(context, "set").isEmpty());
        assertFalse(MySharedPref.getIsLogin());
    }
}
