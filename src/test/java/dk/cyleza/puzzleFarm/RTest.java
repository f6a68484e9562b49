/*
 * Robolectric tests that the app's generated resources resolve: the manifest label must match
 * app_name, the network security XML must start with its expected root tag, and every drawable,
 * mipmap and raw ID listed in R must load.
 */
package dk.cyleza.puzzleFarm;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void appIdentityComesFromManifest() throws Exception {
        assertEquals(app.getString(R.string.app_name), app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());
        XmlPullParser xml = res.getXml(R.xml.network_security_config);
        int event;
        // The parser's first event is START_DOCUMENT, so the loop skips it and leaves the root
        // element's event for the checks below.
        while ((event = xml.next()) == XmlPullParser.START_DOCUMENT) { }
        assertEquals(XmlPullParser.START_TAG, event);
        assertEquals("network-security-config", xml.getName());
    }

    @Test
    public void everyDrawableLoads() throws Exception {
        for (Class<?> type : new Class<?>[] {R.drawable.class, R.mipmap.class}) {
            for (Field id : type.getFields()) {
                // Each R field is a static int ID, so getInt(null) reads it without an instance.
                assertNotNull(id.getName(), res.getDrawable(id.getInt(null), null));
            }
        }
    }

    @Test
    public void everyRawResourceOpens() throws Exception {
        for (Field id : R.raw.class.getFields()) {
            try (InputStream in = res.openRawResource(id.getInt(null))) {
                // read() returns -1 on an empty stream, so an empty raw file fails under its field
                // name.
                assertTrue(id.getName(), in.read() >= 0);
            }
        }
    }
}
