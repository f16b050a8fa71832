/*
 * Fixes the rule checkEngLetter keeps: null or empty passes, otherwise the value must start with a
 * letter, and a hyphen fails it while digits and underscores after the first letter pass.
 */
package kd.fi.fgptas.common.utils;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class NumberCheckUtilTest {

    @Test
    void valueMustStartWithALetter() {
        assertTrue(NumberCheckUtil.checkEngLetter("a1_b"));
        assertFalse(NumberCheckUtil.checkEngLetter("1ab"));
    }

    @Test
    void nullAndEmptyPassOtherCharactersFail() {
        assertTrue(NumberCheckUtil.checkEngLetter(null));
        assertTrue(NumberCheckUtil.checkEngLetter(""));
        assertFalse(NumberCheckUtil.checkEngLetter("ab-c"));
    }
}
