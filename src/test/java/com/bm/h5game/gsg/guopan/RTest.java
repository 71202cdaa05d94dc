/*
 * Robolectric tests that check the generated R class against the packaged resources: the
 * application label and theme, that every id maps back to its type and entry name, and that each
 * resource kind actually loads in its expected form. All three tests share the application and its
 * Resources, which are held in instance fields.
 */
package com.bm.h5game.gsg.guopan;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void applicationHasLabelAndTheme() {
        assertEquals(app.getString(R.string.app_name), app.getApplicationInfo().loadLabel(app.getPackageManager()));
        assertEquals(R.style.AppTheme, app.getApplicationInfo().theme);
    }

    @Test
    public void everyIdResolvesToItsTypeAndName() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            for (Field f : type.getFields()) {
                int id = f.getInt(null);
                // With references resolved, this throws if the id has no value, so a dangling id
                // fails before the name checks.
                res.getValue(id, new TypedValue(), true);
                assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                // Resource names may contain dots that R field names turn into underscores, so a
                // style named Foo.Bar must match the field Foo_Bar.
                assertEquals(f.getName(), res.getResourceEntryName(id).replace('.', '_'));
            }
        }
    }

    @Test
    public void everyResourceLoadsAsItsKind() throws Exception {
        for (Field f : R.string.class.getFields()) {
            assertFalse(res.getString(f.getInt(null)).isEmpty());
        }
        for (Field f : R.color.class.getFields()) {
            if (f.getName().matches("jz_color_\\p{XDigit}{6}")) {
                // The prefix "jz_color_" is 9 characters, so jz_color_ff8800 parses to 0xFF8800,
                // and the expected colour is 0xFFFF8800, fully opaque.
                int rgb = Integer.parseInt(f.getName().substring(9), 16);
                assertEquals(0xFF000000 | rgb, res.getColor(f.getInt(null), null));
            }
        }
        for (Field f : R.dimen.class.getFields()) {
            // Strictly positive, so a zero or negative dimension fails.
            assertTrue(res.getDimension(f.getInt(null)) > 0);
        }
        for (Field f : R.drawable.class.getFields()) {
            // There is no assertion here; a drawable fails only if loading it throws.
            res.getDrawable(f.getInt(null), null);
        }
        assertTrue(res.getDrawable(R.drawable.jz_selector_dialog_button, null) instanceof StateListDrawable);
        assertTrue(res.getDrawable(R.drawable.jz_layer_progress, null) instanceof LayerDrawable);
        assertTrue(res.getDrawable(R.drawable.pb_layer_list, null) instanceof LayerDrawable);
        for (Field f : R.layout.class.getFields()) {
            LayoutInflater.from(app).inflate(f.getInt(null), null);
        }
        for (Field f : R.raw.class.getFields()) {
            try (InputStream in = res.openRawResource(f.getInt(null))) {
                // An empty file returns -1 and fails, and so does one whose first byte is zero.
                assertTrue(in.read() > 0);
            }
        }
        for (Field f : R.style.class.getFields()) {
            int id = f.getInt(null);
            int[] floating = {android.R.attr.windowIsFloating};
            // A fresh theme per style, defaulting to false when the attribute is unset.
            boolean dialog = res.newTheme().obtainStyledAttributes(id, floating).getBoolean(0, false);
            // JzSDKUnionDialog must be floating, and every other style must not be.
            assertEquals(id == R.style.JzSDKUnionDialog, dialog);
        }
    }
}
