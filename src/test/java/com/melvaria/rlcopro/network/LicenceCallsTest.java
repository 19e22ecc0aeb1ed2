/*
 * Robolectric tests of ApiClient's licence calls, built by ServiceGenerator.createService on one
 * base URL after LicenceServer.start() has run once for the class. One test checks the size and
 * two fields of the parsed MSO list; the other reads the device-check and registration bodies as
 * raw text and expects "0" from each.
 */
package com.melvaria.rlcopro.network;

import static org.junit.Assert.assertEquals;

import com.melvaria.rlcopro.model.msoresponse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.ResponseBody;
import standin.LicenceServer;

/** ApiClient's licence calls, as ServiceGenerator builds it, against the licence stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LicenceCallsTest {

    private static final String LICENCE_URL = "http://rlco.example:8080";

    @BeforeClass
    public static void startServer() throws Exception {
        LicenceServer.start();
    }

    @Test
    public void msoDetailsAreListed() throws Exception {
        // execute() runs the call synchronously on the test thread; body() is null when the
        // response is not successful, so msos.size() would then throw.
        List<msoresponse> msos = ServiceGenerator.createService(ApiClient.class, LICENCE_URL)
                .getMsoDetails().execute().body();
        assertEquals(2, msos.size());
        assertEquals("Northwind Cable", msos.get(0).getMsoname());
        assertEquals("HD-7302-KEY", msos.get(1).getLicencekey());
    }

    @Test
    public void deviceCheckAndRegistrationAreRefused() throws Exception {
        ApiClient api = ServiceGenerator.createService(ApiClient.class, LICENCE_URL);
        ResponseBody check = api.checkDeviceRegistrationStatus("a1", "d1", "1.0").execute().body();
        // string() reads and consumes the whole body, so each ResponseBody is read only once.
        assertEquals("0", check.string());
        ResponseBody registration = api.registerDevice("a1", "d1", "MSO001", "NW-4411-KEY", true).execute().body();
        assertEquals("0", registration.string());
    }
}
