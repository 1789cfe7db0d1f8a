/*
 * Checks the generated resource ids by reflection. Each nested class of R except styleable must
 * hold ids whose top byte is 0x7f, with no repeats, and one shared second byte that no other class
 * uses. It also checks that ActionBar's title index points at the title attribute.
 */
package com.evtatra.pin7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsHavePackageAndOneTypeBytePerClassWithoutRepeats() throws Exception {
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // styleable holds int arrays such as ActionBar, which getInt cannot read.
            if (type == R.styleable.class) {
                continue;
            }
            Set<Integer> ids = new HashSet<>();
            Set<Integer> classTypeBytes = new HashSet<>();
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                assertEquals(type.getSimpleName() + "." + field.getName(), 0x7f, id >>> 24);
                // For example, 0x7f040002 yields type byte 0x04.
                classTypeBytes.add((id >>> 16) & 0xff);
                assertTrue("repeated id " + type.getSimpleName() + "." + field.getName(), ids.add(id));
            }
            assertEquals(type.getSimpleName(), 1, classTypeBytes.size());
            // addAll returns false when this class's byte is already present.
            assertTrue("shared type byte " + type.getSimpleName(), typeBytes.addAll(classTypeBytes));
        }
    }

    @Test
    public void actionBarTitleEntryIsTitleAttr() {
        assertEquals(R.attr.title, R.styleable.ActionBar[R.styleable.ActionBar_title]);
    }
}
