/*
 * Checks three config parsers. Each reads a JSON string from the config map under its own key and
 * returns its holder. When the key is absent or the JSON cannot be used, the holder keeps its
 * default values.
 */
package com.yy.config;

import static java.util.Collections.emptyMap;
import static java.util.Collections.singletonMap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigParsersTest {

    @Test
    public void isShowDiamondReadsIsOpenOrKeepsDefaults() {
        isShowDiamond$Parser parser = new isShowDiamond$Parser();
        // The quoted "1" still comes out as int 1, so string-encoded numbers are converted.
        assertEquals(1, parser.parse(singletonMap("isShowDiamond", "{\"isOpen\":\"1\"}")).isOpen);
        assertEquals(0, parser.parse(emptyMap()).isOpen);
        // Truncated JSON leaves the default 0 instead of throwing out of parse.
        assertEquals(0, parser.parse(singletonMap("isShowDiamond", "{isOpen")).isOpen);
    }

    @Test
    public void webSendGiftReadsClosedLoopOrKeepsDefaults() {
        web_send_gift$Parser parser = new web_send_gift$Parser();
        assertEquals(2, parser.parse(singletonMap("web_send_gift", "{\"sendGiftClosedLoop\":\"2\"}")).sendGiftClosedLoop);
        assertEquals(0, parser.parse(emptyMap()).sendGiftClosedLoop);
        // Well-formed JSON that lacks the field also leaves the default 0.
        assertEquals(0, parser.parse(singletonMap("web_send_gift", "{\"other\":1}")).sendGiftClosedLoop);
    }

    @Test
    public void weekcardConfigIsOpenOnlyForTrueInAnyCase() {
        weekcardConfig$Parser parser = new weekcardConfig$Parser();
        // "TRUE" in capitals opens the card, because the string is read as a boolean without
        // regard to case.
        assertTrue(parser.parse(singletonMap("weekcardConfig", "{\"isOpen\":\"TRUE\"}")).isOpen);
        // "1" is not a boolean word, so isOpen stays false here, unlike the int flag in
        // isShowDiamond.
        assertFalse(parser.parse(singletonMap("weekcardConfig", "{\"isOpen\":\"1\"}")).isOpen);
        assertFalse(parser.parse(emptyMap()).isOpen);
        // A lone "[" is unusable JSON, and isOpen keeps its default false.
        assertFalse(parser.parse(singletonMap("weekcardConfig", "[")).isOpen);
    }
}
