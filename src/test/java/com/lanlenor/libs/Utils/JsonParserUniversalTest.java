/*
 * Checks that JsonParserUniversal.parseJson fills a Card's public fields from a JSONObject and
 * returns the same instance. It covers a string, an int, a boolean, an int array into
 * List<Integer>, a nested object into Owner, and a JSONObject field kept as JSON. A field with no
 * JSON key must keep its initial value.
 */
package com.lanlenor.libs.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JsonParserUniversalTest {

    public static class Owner {
        public String name;
    }

    public static class Card {
        public String title;
        public int likes;
        public boolean shared;
        public List<Integer> ids;
        public Owner owner;
        public JSONObject extra;
        public String untouched = "kept";
    }

    @Test
    public void fillsMatchingPublicFieldsNestedObjectsAndIntArrays() throws Exception {
        Card card = new Card();
        // The key "Title" differs in case from the field title, yet must fill it. "other" has no
        // matching field and must be skipped without error.
        JSONObject json = new JSONObject("{\"Title\":\"Snow\",\"likes\":3,\"shared\":true,\"ids\":[4,5],"
                + "\"owner\":{\"name\":\"Ann\"},\"extra\":{\"size\":2},\"other\":1.5}");
        assertSame(card, new JsonParserUniversal().parseJson(json, card));
        assertEquals("Snow", card.title);
        assertEquals(3, card.likes);
        assertTrue(card.shared);
        assertEquals(Arrays.asList(4, 5), card.ids);
        assertEquals("Ann", card.owner.name);
        assertEquals(2, card.extra.getInt("size"));
        assertEquals("kept", card.untouched);
    }
}
