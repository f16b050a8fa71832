/*
 * Asserts the denial text LicenseCheckUtil returns and the licence groups it queries, against a
 * stub server that refuses every group. server() overrides only the mode and the product version,
 * and each try block then verifies the checkUserInGroup calls that were made. The wording follows
 * the version and the caller's source, while the queried group ids follow the mode and the
 * version.
 */
package kd.fi.fgptas.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.ArgumentMatchers.anyLong;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;

import kd.bos.servicehelper.license.LicenseServiceHelper;
import org.junit.jupiter.api.Test;
import org.mockito.MockedStatic;

class LicenseCheckUtilTest {

    private static final String INIT_XK = "许可验证用户没有“智能审核助手”许可，请联系管理员。";
    private static final String SHORT_XK = "没有“智能审核助手”许可，请联系管理员。";
    private static final String AGENT = "许可验证用户没有“Agent开发平台”许可，请联系管理员。";

    // Runs the checks with the licence server refusing as always; only the mode and version differ.
    private static MockedStatic<LicenseServiceHelper> server(int modeType, String version) {
        // CALLS_REAL_METHODS keeps checkUserInGroup running the stub, so every group check still
        // yields no licence; only the mode type and the version are overridden.
        MockedStatic<LicenseServiceHelper> helper = mockStatic(LicenseServiceHelper.class, CALLS_REAL_METHODS);
        helper.when(LicenseServiceHelper::getModeType).thenReturn(modeType);
        helper.when(LicenseServiceHelper::getProductVersion).thenReturn(version);
        return helper;
    }

    @Test
    void fgptasDenialIsWordedBySource() {
        // Unmocked, the stub reports mode 3 and version 8.0, which give the same wording that mode
        // 4 gives in the test below.
        assertEquals(INIT_XK, LicenseCheckUtil.checkFgptasLicense(1L));
        assertEquals(INIT_XK, LicenseCheckUtil.checkFgptasLicense(1L, LicenseCheckUtil.SOURCE_AUDIT_INIT_CONFIG));
        assertEquals(SHORT_XK, LicenseCheckUtil.checkFgptasLicense(1L, LicenseCheckUtil.SOURCE_PRE_AUDIT_RESULT_SHOW));
    }

    @Test
    void aiDenialNamesTheAgentPlatform() {
        assertEquals(AGENT, LicenseCheckUtil.checkAILicense(1L));
    }

    @Test
    void modeFourQueriesTheXkGroups() {
        try (MockedStatic<LicenseServiceHelper> helper = server(4, "8.0")) {
            assertEquals(INIT_XK, LicenseCheckUtil.checkFgptasLicense(7L, LicenseCheckUtil.SOURCE_AUDIT_INIT_CONFIG));
            // A null source gets the short text, unlike the overload that takes no source at all.
            assertEquals(SHORT_XK, LicenseCheckUtil.checkFgptasLicense(7L, null));
            assertEquals(AGENT, LicenseCheckUtil.checkAILicense(7L));
            // times(2) because each of the two fgptas checks above queries the XK group once; the
            // AI check queries its own group once.
            helper.verify(() -> LicenseServiceHelper.checkUserInGroup(7L, LicenseCheckUtil.LICENSE_XK_ID_FGPTAS), times(2));
            helper.verify(() -> LicenseServiceHelper.checkUserInGroup(7L, LicenseCheckUtil.LICENSE_XK_ID_AI_AGENT));
        }
    }

    @Test
    void lowVersionIsRejectedBeforeAnyGroup() {
        String low = "当前许可版本低，无法使用AI附件检查相关功能，请将许可升级至7.0及以上，并购买AI财务助手（7.0）或智能审核助手（8.0）许可进行使用。";
        try (MockedStatic<LicenseServiceHelper> helper = server(3, "6.0")) {
            assertEquals(low, LicenseCheckUtil.checkFgptasLicense(1L));
            assertEquals(low, LicenseCheckUtil.checkAILicense(1L));
            // Version 6.0 under mode 3 gives both checks the same upgrade message, and no group is
            // ever queried.
            helper.verify(() -> LicenseServiceHelper.checkUserInGroup(anyLong(), anyLong()), never());
        }
    }

    @Test
    void versionSevenUsesTheFgptasAndRuntimeGroups() {
        try (MockedStatic<LicenseServiceHelper> helper = server(3, "7.0")) {
            assertEquals("许可验证用户没有“AI财务助手”许可，请联系管理员。", LicenseCheckUtil.checkFgptasLicense(2L));
            assertEquals("没有“AI财务助手”许可，请联系管理员。",
                    LicenseCheckUtil.checkFgptasLicense(2L, LicenseCheckUtil.SOURCE_PRE_AUDIT_RESULT_SHOW));
            assertEquals("许可验证用户没有“AI开发平台运行时”许可，请联系管理员。", LicenseCheckUtil.checkAILicense(2L));
            // At 7.0 the plain id groups replace the XK ones, and the product named in the denials
            // changes.
            helper.verify(() -> LicenseServiceHelper.checkUserInGroup(2L, LicenseCheckUtil.LICENSE_ID_FGPTAS), times(2));
            helper.verify(() -> LicenseServiceHelper.checkUserInGroup(2L, LicenseCheckUtil.LICENSE_ID_AI_RUNTIME));
        }
    }
}
