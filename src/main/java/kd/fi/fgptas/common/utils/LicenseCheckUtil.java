/*
 * Decides whether a user may use the audit features and the AI agent features under the current
 * license, returning a localized prompt when access is denied and null when it is allowed. Both
 * checks branch on the platform's mode type. Mode 4 checks one group directly, while mode 3 first
 * rejects versions at or below 6.0 and then picks the group or wording by exact version. Every
 * call queries LicenseServiceHelper afresh, and nothing is cached.
 */
package kd.fi.fgptas.common.utils;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.license.api.LicenseCheckResult;
import kd.bos.servicehelper.license.LicenseServiceHelper;

public class LicenseCheckUtil {

    /**
     * Compared with LicenseServiceHelper.getModeType() by both checks; it is public and non-final,
     * so its value at call time is what counts.
     */
    public static int XH_LICENSE_MODE_TYPE = 3;

    private static int XK_LICENSE_MODE_TYPE = 4;

    /**
     * Groups checked in mode 3: the FGPTAS group serves both 7.0 and 8.0 in checkFgptasLicense,
     * and the other two are chosen per version by checkAILicense.
     */
    public static final long LICENSE_ID_FGPTAS = 618L;
    public static final long LICENSE_ID_AI_RUNTIME = 2026183729222894592L;
    public static final long LICENSE_ID_AI_AGENT = 2241514566800492544L;

    /**
     * Same value as LICENSE_ID_AI_AGENT, so mode 4 and version 8.0 under mode 3 check the same
     * agent group.
     */
    public static final long LICENSE_XK_ID_AI_AGENT = 2241514566800492544L;

    public static final long LICENSE_XK_ID_FGPTAS = 2396012194656459776L;

    /**
     * 初始化配置来源
     */
    public static final String SOURCE_AUDIT_INIT_CONFIG = "auditInitConfig";

    /**
     * 预审查结果
     */
    public static final String SOURCE_PRE_AUDIT_RESULT_SHOW = "preAuditResultShow";

    /**
     * 是否有许可
     */
    public static String checkFgptasLicense(long userId) {
        return checkFgptasLicense(userId, SOURCE_AUDIT_INIT_CONFIG);
    }

    /**
     * 是否有许可
     *
     * @param source 来源，初始化配置页面使用“许可验证用户”提示
     * @return 提示内容，有许可时为null
     */
    public static String checkFgptasLicense(long userId, String source) {
        // Only an exact match on the init-config source picks the wording naming the license
        // verification user; null or any other source gets the shorter wording.
        boolean isAuditInitConfig = SOURCE_AUDIT_INIT_CONFIG.equals(source);
        int modeType = LicenseServiceHelper.getModeType();
        if (modeType == XK_LICENSE_MODE_TYPE) {
            LicenseCheckResult licenseCheckResult = LicenseServiceHelper.checkUserInGroup(userId, LICENSE_XK_ID_FGPTAS);
            if (licenseCheckResult.getHasLicense())
                return null;
            if (isAuditInitConfig) {
                return ResManager.loadKDString("许可验证用户没有“智能审核助手”许可，请联系管理员。", "LicenseCheckUtil_3", "fi-fgptas-common");
            } else {
                return ResManager.loadKDString("没有“智能审核助手”许可，请联系管理员。", "LicenseCheckUtil_5", "fi-fgptas-common");
            }
        } else if (modeType == XH_LICENSE_MODE_TYPE) {
            String version = LicenseServiceHelper.getProductVersion(); // 获取当前版本号
            // String order, not numeric: "5.5" and "6.0" give zero or more and are rejected, while
            // "7.0" gives a negative value and continues.
            if ("6.0".compareTo(version) >= 0) {
                return ResManager.loadKDString("当前许可版本低，无法使用AI附件检查相关功能，请将许可升级至7.0及以上，并购买AI财务助手（7.0）或智能审核助手（8.0）许可进行使用。", "LicenseCheckUtil_0", "fi-fgptas-common");
            }
            // One group covers both versions; only the denial wording differs by version.
            LicenseCheckResult licenseCheckResult = LicenseServiceHelper.checkUserInGroup(userId, LICENSE_ID_FGPTAS);
            if (licenseCheckResult.getHasLicense())
                return null;
            // Stays null for a version other than 7.0 or 8.0, so such a version without the
            // license returns no prompt.
            String errorMsg = null;
            if ("7.0".equals(version)) {
                if (isAuditInitConfig) {
                    errorMsg = ResManager.loadKDString("许可验证用户没有“AI财务助手”许可，请联系管理员。", "LicenseCheckUtil_1", "fi-fgptas-common");
                } else {
                    errorMsg = ResManager.loadKDString("没有“AI财务助手”许可，请联系管理员。", "LicenseCheckUtil_6", "fi-fgptas-common");
                }
            } else if ("8.0".equals(version)) {
                if (isAuditInitConfig) {
                    errorMsg = ResManager.loadKDString("许可验证用户没有“智能审核助手”许可，请联系管理员。", "LicenseCheckUtil_3", "fi-fgptas-common");
                } else {
                    errorMsg = ResManager.loadKDString("没有“智能审核助手”许可，请联系管理员。", "LicenseCheckUtil_5", "fi-fgptas-common");
                }
            }
            return errorMsg;
        }
        // A mode other than 3 or 4 performs no check and allows access.
        return null;
    }

    /**
     * Agent许可校验
     *
     * @return 提示内容，有许可时为null
     */
    public static String checkAILicense(long userId) {
        // There is no source parameter, so every denial names the license verification user.
        int modeType = LicenseServiceHelper.getModeType();
        if (modeType == XK_LICENSE_MODE_TYPE) {
            LicenseCheckResult licenseCheckResult = LicenseServiceHelper.checkUserInGroup(userId, LICENSE_XK_ID_AI_AGENT);
            if (licenseCheckResult.getHasLicense())
                return null;
            return ResManager.loadKDString("许可验证用户没有“Agent开发平台”许可，请联系管理员。", "LicenseCheckUtil_4", "fi-fgptas-common");
        } else if (modeType == XH_LICENSE_MODE_TYPE) {
            String version = LicenseServiceHelper.getProductVersion(); // 获取当前版本号
            if ("6.0".compareTo(version) >= 0) {
                return ResManager.loadKDString("当前许可版本低，无法使用AI附件检查相关功能，请将许可升级至7.0及以上，并购买AI财务助手（7.0）或智能审核助手（8.0）许可进行使用。", "LicenseCheckUtil_0", "fi-fgptas-common");
            }
            // 7.0 checks the runtime group and 8.0 the agent group; any other version above 6.0
            // skips both and returns null.
            if ("7.0".equals(version)) {
                // AI开发平台运行时
                LicenseCheckResult licenseCheckResult = LicenseServiceHelper.checkUserInGroup(userId, LICENSE_ID_AI_RUNTIME);
                if (!licenseCheckResult.getHasLicense()) {
                    return ResManager.loadKDString("许可验证用户没有“AI开发平台运行时”许可，请联系管理员。", "LicenseCheckUtil_2", "fi-fgptas-common");
                }
            } else if ("8.0".equals(version)) {
                LicenseCheckResult licenseCheckResult = LicenseServiceHelper.checkUserInGroup(userId, LICENSE_ID_AI_AGENT);
                if (!licenseCheckResult.getHasLicense()) {
                    return ResManager.loadKDString("许可验证用户没有“Agent开发平台”许可，请联系管理员。", "LicenseCheckUtil_4", "fi-fgptas-common");
                }
            }
        }
        return null;
    }
}
