/*
 * Checks that preferences return their defaults until a value is saved and that a saved null still
 * reads as the default. It then checks that Gson maps the POS's JSON names onto the model getters
 * and back.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.norretix.upwaiting.MyApplication;
import com.norretix.upwaiting.api.pos.model.GetStoreInfoResponse;
import com.norretix.upwaiting.api.pos.model.PostSaveWaitingData;
import com.norretix.upwaiting.api.pos.model.StoreInfo;
import com.norretix.upwaiting.api.pos.model.WaitingOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.update.AppPreferences;

/** The rules the app start rests on: preference defaults and the POS's wire names. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesAndModelsTest {
    @Test
    public void preferencesDefaultUntilSaved() {
        AppPreferences prefs = MyApplication.getPreferences();
        assertEquals("", prefs.getPosIp());
        assertEquals("ko", prefs.getLanguage());
        assertFalse(prefs.getFirstVersionCheck());
        // A null write must still read back as "", not null.
        prefs.putString("posIp", null);
        assertEquals("", prefs.getPosIp());
        prefs.putString("posIp", "127.0.0.1");
        prefs.putString("language", "ja");
        assertEquals("127.0.0.1", prefs.getPosIp());
        assertEquals("ja", prefs.getLanguage());
    }

    @Test
    public void modelsUseThePosWireNames() {
        Gson gson = new Gson();
        // Several getters differ from the wire names: getWaitingTime reads
        // WaitingTimePerTeamOption and getWaitingLimitCallCnt reads WaitingLimitCallCntOption, and
        // WaitingCustomerCntOption arrives as the string "2".
        String json = "{\"ResponseCode\":0,\"ResponseMessage\":\"OK\",\"Data\":{\"CompanyID\":\"C1\","
                + "\"StoreCode\":\"S1\",\"StoreName\":\"Shop\",\"POSName\":\"P\",\"Option\":{\"UseWaiting\":true,"
                + "\"WaitingCustomerCntOption\":\"2\",\"WaitingTimePerTeamOption\":7,\"WaitingEntryNotifierOption\":1,"
                + "\"WaitingLimitCallCntOption\":3,\"UseWaitingSmartOrder\":true}}}";
        GetStoreInfoResponse response = gson.fromJson(json, GetStoreInfoResponse.class);
        StoreInfo info = response.getData();
        assertEquals("C1", info.getCompanyID());
        assertEquals("P", info.getPOSName());
        WaitingOption option = info.getOption();
        assertEquals("2", option.getWaitingCustomerCntOption());
        assertEquals(7, option.getWaitingTime());
        assertEquals(3, option.getWaitingLimitCallCnt());
        assertTrue(option.getUseWaitingSmartOrder());
        // Serializing the option back must emit the wire name, not the Java field name.
        assertTrue(gson.toJson(option).contains("\"WaitingTimePerTeamOption\":7"));
        // The exact string also fixes the order of the keys and requires the phone number to stay
        // a string.
        assertEquals("{\"CallNumber\":\"01012345678\",\"AdultCnt\":3,\"ChildrenCnt\":2}",
                gson.toJson(new PostSaveWaitingData("01012345678", 3, 2)));
    }
}
