/*
 * Reads app resources through the Robolectric application and checks the shapes that their users
 * depend on. These are the report notice screen's action bar title, a drawable reached by a
 * literal numeric id, and the keyword positions in the agreement text. They also include the link
 * targets in the login agreement, the city array's name and code split, the matching live time
 * arrays, and format strings filled with their callers' arguments.
 */
package com.lorrivex.golive.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import androidx.appcompat.app.ActionBar;

import com.lorrivex.golive.R;
import com.lorrivex.golive.module.activity.ReportNoticeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Resources whose contents their callers parse, and the theme of a titled screen. */
@RunWith(RobolectricTestRunner.class)
public class ResourceContentTest {

    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void titledScreenKeepsItsActionBar() {
        ReportNoticeActivity activity = Robolectric.buildActivity(ReportNoticeActivity.class).setup().get();
        ActionBar bar = activity.getSupportActionBar();
        assertNotNull(bar);
        assertEquals(res.getString(R.string.report_notice), bar.getTitle().toString());
    }

    @Test
    public void binPlayLayoutsLiteralImageIdIsADrawable() {
        // BinPlayLayout writes <img src = '2131231466'/> after the win digits.
        assertEquals("r_wincountx", res.getResourceEntryName(2131231466));
        // Together with the entry name check, this fails if the literal number comes to name
        // another resource or a resource that is not a drawable.
        assertNotNull(res.getDrawable(2131231466, null));
    }

    @Test
    public void userAgreementHoldsBothLinkKeywordsWithACharacterEachSide() {
        // UserAgreementDFBtt colours from one character before each keyword to one after it.
        String content = res.getString(R.string.user_agreement_content);
        for (String keyword : new String[]{"用户协议", "隐私协议"}) {
            int start = content.indexOf(keyword);
            // Each keyword is 4 characters long. A keyword at index i therefore needs i ≥ 1 for
            // the character before it and a text length of at least i + 5 for the one after. At
            // index 1, the text must be at least 6 characters long.
            assertTrue(keyword, start >= 1 && start + 5 <= content.length());
        }
    }

    @Test
    public void loginAgreementKeepsTheLinksUrlRouterOpens() {
        // HtmlTextView hands each link to UrlRouter, which opens the hosts agreement and privacy.
        String html = res.getString(R.string.login_agree_sign);
        assertTrue(html, html.contains("href=\"starfire://agreement\"") && html.contains("href=\"starfire://privacy\""));
    }

    @Test
    public void citiesSplitIntoNameAndCodeAtTheLastPlus() {
        String[] cities = res.getStringArray(R.array.cities_data);
        // SelectGloalRoamingActivity pins the first 7 entries.
        assertTrue(cities.length >= 7);
        for (String city : cities) {
            int plus = city.lastIndexOf("+");
            // lastIndexOf lets a name contain its own "+". The check plus > 0 requires a non-empty
            // name, and the rest must be digits, so "Name+886" gives the code 886.
            assertTrue(city, plus > 0 && city.substring(plus + 1).matches("[0-9]+"));
        }
    }

    @Test
    public void liveTimeLabelsAndValuesAlign() {
        String[] labels = res.getStringArray(R.array.live_time);
        String[] values = res.getStringArray(R.array.live_time_value);
        assertEquals(labels.length, values.length);
        for (String value : values) {
            // parseInt throws on any value that is not a whole number, which fails the test.
            Integer.parseInt(value);
        }
    }

    @Test
    public void formatStringsTakeTheirCallersArguments() {
        String letter = res.getString(R.string.bl_content, "1001", "wx-help");
        assertTrue(letter.contains("1001") && letter.contains("wx-help"));
        // VipEnterView styles the first nickname-length characters as the name.
        assertTrue(res.getString(R.string.user_enter_format, "Ann").startsWith("Ann"));
    }
}
