package com.miui.media.auto.android.host;

import com.google.gson.JsonObject;
import com.miui.media.android.core.config.DebugConfig;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ApiServerTest {
    private final ApiServer server = new ApiServer();
    private String base;

    @Before
    public void setUp() throws Exception {
        base = server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject get(String pathAndQuery) throws Exception {
        try (InputStream in = new URL(base + pathAndQuery).openStream()) {
            return JsonParser.parseString(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    @Test
    public void theAppReadsTheServersAddress() {
        assertEquals(base, DebugConfig.BASE_URL);
        assertEquals(base, DebugConfig.baseUrl);
    }

    @Test
    public void listsEndWith2001AfterTheLastPage() throws Exception {
        assertEquals(5, get("api2/growth/tradeRecord?pageIndex=1").getAsJsonArray("data").size());
        assertEquals(1, get("api2/growth/tradeRecord?pageIndex=2").getAsJsonArray("data").size());
        assertEquals("2001", get("api2/growth/tradeRecord?pageIndex=3").get("code").getAsString());
    }

    @Test
    public void secondSignInTheSameDayAnswers2006() throws Exception {
        JsonObject first = get("api2/growth/signByDay");
        assertEquals("0000", first.get("code").getAsString());
        assertEquals(1, first.getAsJsonObject("data").get("days").getAsInt());
        assertEquals("2006", get("api2/growth/signByDay").get("code").getAsString());
        assertEquals(1, get("api2/growth/querySign").getAsJsonObject("data").get("isSign").getAsInt());
    }

    @Test
    public void starAndUnstarAnArticle() throws Exception {
        JsonObject starred = get("api2/star/submit?itemId=a1001&starType=1&star=1").getAsJsonObject("data");
        assertEquals(1, starred.get("isStar").getAsInt());
        // the first star earns points: the record id comes back and its reward can be fetched
        assertEquals("0000", get("api2/growth/rewards?serialId=" + starred.get("serialId").getAsString()).get("code").getAsString());
        assertEquals("a1001", get("api/star/articles").getAsJsonArray("data").get(0).getAsJsonObject().get("articleId").getAsString());
        assertEquals(2, get("api2/star/submit?itemId=a1001&starType=1&star=2").getAsJsonObject("data").get("isStar").getAsInt());
        assertEquals(0, get("api/star/articles").getAsJsonArray("data").size());
    }

    @Test
    public void unknownIdOrMissingParameterIsAnError() throws Exception {
        assertEquals("1004", get("api/bitauto/serial/index?serialId=999").get("code").getAsString());
        assertEquals("1002", get("api/bitauto/serial/index").get("code").getAsString());
        assertTrue(get("api/bitauto/serial/index?serialId=101").get("data").isJsonObject());
    }
}
