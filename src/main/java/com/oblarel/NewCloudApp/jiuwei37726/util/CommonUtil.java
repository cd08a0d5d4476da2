/*
 * Static helpers for validating input, masking names and card numbers, parsing numbers leniently
 * and formatting numbers as text. The validators match whole strings with anchored regular
 * expressions; the ID card check adds a weighted checksum. Most formatters first pass the value
 * through toFixed(val, 6), which nudges it 0.000001 away from zero and rounds to six places, so
 * binary noise such as 2.9999999 becomes 3.000001 and does not truncate to the wrong digit. They
 * then format with a NumberFormat for the default locale with grouping off. The parse methods
 * swallow errors and return zero or false.
 */
package com.oblarel.NewCloudApp.jiuwei37726.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 通用工具类
 */
public class CommonUtil {

    /**
     * Calls the onMeasure declared on the view's own class by reflection: width is at most the
     * parent's measured width, height is unspecified. It returns {width, height}, or {0, 0} on any
     * failure, for example when that exact class does not declare onMeasure, since
     * getDeclaredMethod ignores inherited methods.
     */
    public static int[] getViewSize(View v) {
        int[] size = new int[2];
        try {
            Method m = v.getClass().getDeclaredMethod("onMeasure",
                    int.class, int.class);
            m.setAccessible(true);
            m.invoke(v,
                    View.MeasureSpec.makeMeasureSpec(
                            ((View) v.getParent()).getMeasuredWidth(),
                            View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED));
            size[0] = v.getMeasuredWidth();
            size[1] = v.getMeasuredHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    public static void safeSetSelection(EditText editText, int length) {
        try {
            // An out-of-range position throws; it is ignored here and the selection stays
            // unchanged.
            editText.setSelection(length);
        } catch (Exception e) {
        }
    }

    /**
     * 检查手机号是否有效
     *
     * @param text
     * @return
     */
    public static boolean isMobile(String text) {
        // Eleven digits: 1, then one of 3, 4, 5, 7 or 8. "13812345678" passes; "16812345678"
        // fails. The text must not be null.
        Pattern p = Pattern.compile("^1[34578]\\d{9}$");
        Matcher m = p.matcher(text);

        return m.find();
    }

    /**
     * 检验邮箱
     *
     * @param text
     * @return
     */
    public static boolean isEmail(String text) {
        Pattern p = Pattern.compile("^[0-9a-zA-Z_\\.\\-]+@[0-9a-zA-Z_\\-]+\\.\\w{1,5}(\\.\\w{1,5})?$");
        Matcher m = p.matcher(text);

        return m.find();
    }

    /**
     * 密码由6~16位数字，字母加上下划线，同时不能全部是数字或是字母
     *
     * @param text
     * @return
     */
    public static boolean isVaildPassword(String text) {
        Pattern p1 = Pattern.compile("^\\w{6,16}$");
        Matcher m1 = p1.matcher(text);
        Pattern p2 = Pattern.compile("^\\d+$");
        Matcher m2 = p2.matcher(text);
        Pattern p3 = Pattern.compile("^([a-zA-Z]+)$");
        Matcher m3 = p3.matcher(text);
        // \w includes the underscore, so "abc123" and "______" pass, while "123456", "abcdef" and
        // a 17-character string fail.
        return m1.find() && !m2.find() && !m3.find();
    }

    /**
     * 计算字符串的字节长度
     *
     * @param str
     * @return
     */
    public static int strLen(String str) {
        if (str != null) {
            // Counts bytes in the default charset, UTF-8 on Android, so "中a" gives 4.
            return str.getBytes().length;
        }
        return 0;
    }

    /**
     * 用户名由英文字母大小写、数字、中文组成
     *
     * @param str
     * @return
     */
    public static boolean isValidUsername(String str) {
        // The underscore is also accepted; an empty string fails because of the +.
        Pattern p = Pattern.compile("^[0-9a-zA-Z_\\u4e00-\\u9fa5]+$");
        Matcher m = p.matcher(str);
        return m.find();
    }

    /**
     * 验证中文名
     *
     * @param str
     * @return
     */
    public static boolean isValidChineseName(String str) {
        // Needs at least two characters, all in the range 4E00 to 9FA5; a space or a middle dot
        // fails the match.
        Pattern p = Pattern.compile("^[\\u4e00-\\u9fa5]{2,}$");
        Matcher m = p.matcher(str);

        return m.find();
    }

    /**
     * 验证身份证
     *
     * @param idCard
     * @return
     */
    public static boolean isValidIdCard(String idCard) {
        // Only an uppercase X is accepted in the last position.
        Pattern p = Pattern.compile("^[0-9]{17}[0-9X]$");
        Matcher m = p.matcher(idCard);
        if (!m.find()) {
            return false;
        }

        try {
            int[] weight = new int[]{7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
            String[] validateCode = new String[]{"1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2"};
            int sum = 0;
            int a;
            for (int i = 0; i < 17; i++) {
                a = idCard.charAt(i) - '0';
                sum += a * weight[i];
            }
            // Weighted sum mod 11 picks the expected last character: for "10000000000000000" the
            // sum is 1×7 = 7, validateCode[7] is "5", so "100000000000000005" passes; an all-zero
            // body needs a final "1".
            return validateCode[sum % 11].equals(idCard.substring(17));
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * 验证提现码
     *
     * @param pwd
     * @return
     */
    public static boolean isValidWithdrawPassword(String pwd) {
        // Exactly six digits.
        Pattern p = Pattern.compile("^\\d{6}$");
        Matcher m = p.matcher(pwd);

        return m.find();
    }

    /**
     * 验证银行卡号
     *
     * @param cardNum
     * @return
     */
    public static boolean isValidCardNumber(String cardNum) {
        // 15 to 30 digits with no spaces or separators.
        Pattern p = Pattern.compile("^\\d{15,30}$");
        Matcher m = p.matcher(cardNum);

        return m.find();
    }

    /**
     * 计算支付费用
     *
     * @param money
     * @return
     */
    public static double calcPayCommissionFee(double money) {
        // 0.7% of money rounded up to two decimals: 150 gives 105/100 = 1.05; 100.01 gives
        // ceil(70.007) = 71, so 0.71.
        return Math.ceil(7.0 * money / 10) / 100;
    }

    /**
     * 生成变星后的真实姓名信息
     *
     * @param name
     * @param idCard
     * @return
     */
    public static String buildNameVerifyStatus(String name, String idCard) {
        if (name == null || idCard == null || name.length() < 2 || idCard.length() < 4) {
            return "";
        }

        // Drops the last name character and keeps the first two and last two ID characters: "AB"
        // and "1234567890" give "A*(12**** **** **** **90)".
        return name.substring(0, name.length() - 1) + "*("
                + idCard.substring(0, 2) + "**** **** **** **"
                + idCard.substring(idCard.length() - 2, idCard.length()) + ")";
    }

    /**
     * 将名字的最后一位替换为x
     *
     * @param userName
     * @return
     */
    public static String buildMaskName(String userName) {

        // A one-character name is returned unchanged; a null name throws.
        if (userName.length() < 2) {
            return userName;
        } else {
            return userName.substring(0, userName.length() - 1) + "x";
        }
    }

    /**
     * 当字符串为空时返回空字符串，避免返回null值的逻辑
     *
     * @param str
     * @return
     */
    public static String parseEmpty(String str) {
        if (str == null) {
            return "";
        }
        // Non-null input is also trimmed.
        return str.trim();
    }

    /**
     * 将字符串转换成double类型，出错时返回0.0
     * 重载方法
     */
    public static double parseDouble(String str) {
        double ret = 0.0;
        try {
            // A null string throws inside parseDouble and is caught, so it yields 0.0 like any
            // malformed text.
            ret = Double.parseDouble(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 将BigDecaimal转换成double类型，出错时返回0.0
     * 重载方法
     */
    public static double parseDouble(BigDecimal val) {
        double ret = 0.0;
        try {
            // A null value is caught the same way and gives 0.0.
            ret = val.doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static boolean parseBoolean(Object obj) {
        boolean ret = false;
        try {
            // Null becomes "null", so only strings equal to "true", ignoring case, give true.
            ret = Boolean.parseBoolean(String.valueOf(obj));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 将字符串转换成float类型，出错时返回0.0f
     *
     * @param str
     * @return
     */
    public static float parseFloat(String str) {
        float ret = 0.0f;
        try {
            ret = Float.parseFloat(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 将字符串转换为int类型，出错时返回0
     *
     * @param str
     * @return
     */
    public static int parseInt(String str) {
        int ret = 0;
        try {
            // Decimal text such as "12.5" is malformed for parseInt and yields 0.
            ret = Integer.parseInt(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 将字符转换为long类型，出错时返回0L
     *
     * @param str
     * @return
     */
    public static long parseLong(String str) {
        long ret = 0L;
        try {
            ret = Long.parseLong(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static String join(Object[] array, char separator) {
        if (array == null) {
            return "";
        } else {
            int i = 0;
            int arraySize = array.length;
            // Initial capacity is only a guess: the first element's length plus one, times the
            // count, with 16 used for a null first element.
            int bufSize = arraySize == 0 ? 0 : ((array[0] == null ? 16 : array[0].toString().length()) + 1) * arraySize;
            StringBuffer buf = new StringBuffer(bufSize);

            for (Object element : array) {
                if (i > 0) {
                    buf.append(separator);
                }

                // Null elements leave an empty slot: {"a", null, "b"} with ',' gives "a,,b".
                if (element != null) {
                    buf.append(element);
                }

                ++i;
            }

            return buf.toString();
        }
    }

    /**
     * 按指定位数四舍五入
     * .999999 会变成 1
     *
     * @param val
     * @param length
     * @return
     */
    public static double toFixed(double val, int length) {
        int arg = val < 0 ? -1 : 1;
        // The nudge undoes binary error before HALF_UP: 1.005 is stored just below 1.005, so
        // without it two places would give 1.0; with it, 1.005001 rounds to 1.01.
        BigDecimal b = new BigDecimal(val + (arg) * 0.000001);
        return b.setScale(length, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 按指定位数向下截取
     *
     * @param val
     * @param length
     * @return
     */
    public static double toFixedDown(double val, int length) {
        int arg = val < 0 ? -1 : 1;
        // Same nudge, then truncation toward zero: 2.9999995 becomes 3.0000005 and keeps 3.0
        // instead of 2.99; -1.239 becomes -1.239001 and gives -1.23 at two places.
        BigDecimal b = new BigDecimal(val + (arg) * 0.000001);
        return b.setScale(length, BigDecimal.ROUND_DOWN).doubleValue();
    }

    /**
     * 保留传入数值后面两位小数，四舍五入
     */
    public static String formatDoubleDef(double val) {
        // Locale.CHINA keeps a dot as the separator whatever the device locale.
        return String.format(Locale.CHINA, "%.2f", val);
    }

    /**
     * 去掉传入数值的小数部分，向零取整
     */
    public static String formatDoubleZero(double val) {
        double parseDouble = toFixed(val, 6);
        // Truncates toward zero after the six-place rounding: 2.9999999 gives "3", -2.7 gives
        // "-2".
        double dataDouble = parseDouble < 0 ? -Math.floor(-parseDouble) : Math.floor(parseDouble);
        return String.format(Locale.CHINA, "%.0f", dataDouble);
    }

    /**
     * 用来计算用户所能输入的小数点处理
     *
     * @param val    传入需要处理的数值
     * @param length 保留几位小数点
     * @return String
     */
    public static String formatDoubleLength(double val, int length) {
        double parseDouble = toFixed(val, 6);
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setGroupingUsed(false);
        nf.setMaximumFractionDigits(length);
        nf.setMinimumFractionDigits(length);
        // NumberFormat rounds half-even, but the nudge breaks ties away from zero: 0.125 with
        // length 2 becomes 0.125001 and prints "0.13"; 3 prints "3.00".
        return nf.format((parseDouble));
    }

    /**
     * 用来计算资金概况的显示方法 进制10000
     *
     * @param val       传入需要处理的数据
     * @param maxlength 保留几位小数点
     * @return String
     */
    public static String parseNum(double val, int maxlength) {
        double parseDouble = toFixed(val, 6);
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setGroupingUsed(false);
        nf.setMaximumFractionDigits(maxlength);
        nf.setMinimumFractionDigits(maxlength);
        // Values of 1e8 and up get the 亿 suffix, 10000 and up the 万 suffix, padded to maxlength
        // places: 123456 with 2 gives "12.35万"; negatives never get a suffix.
        if (parseDouble >= 1.0E8) {
            return nf.format((parseDouble / 1.0E8)).concat("亿");
        } else if (parseDouble >= 10000.0) {
            return nf.format((parseDouble / 10000.0)).concat("万");
        } else {
            return nf.format(parseDouble);
        }
    }

    /**
     * 用来计算用户资金和佣金的显示 进制10000
     *
     * @param val      传入需要处理的数据
     * @param maxleght 最多保留几位小数点
     * @return String
     */
    public static String parseNum(int val, int maxleght) {
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setGroupingUsed(false);
        // No minimum is set, so trailing zeros drop: 15000 gives "1.5万", 20000 gives "2万".
        nf.setMaximumFractionDigits(maxleght);
        if (val >= 100000000) {
            return nf.format((val / 1.0E8)).concat("亿");
        } else if (val >= 10000) {
            return nf.format((val / 10000.0)).concat("万");
        } else {
            return nf.format(val);
        }
    }

    /**
     * 保留传入数值后面两位小数，向下取整
     */
    public static String formatDoublePoint(double val) {
        double parseDouble = toFixed(val, 6);
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setGroupingUsed(false);
        nf.setRoundingMode(RoundingMode.DOWN);
        //没有小数位时 不展示.0
        nf.setMinimumFractionDigits(0);
        nf.setMaximumFractionDigits(2);
        // Truncates to two places and drops trailing zeros: 3.459 gives "3.45", 3.10 gives "3.1",
        // 3.0 gives "3".
        return nf.format((parseDouble));
    }

    public static String formatDoublePointLength(BigDecimal value, Integer... maxFractionDigits) {
        if (value == null) {
            return "0";
        }
        int digits = 2;
        if (maxFractionDigits != null && maxFractionDigits.length > 0) {
            // Only the first vararg is used; none means 2 places.
            digits = maxFractionDigits[0];
        }

        // Rounds half-up to six places before converting, so the double passed on carries at most
        // that precision.
        double parseDouble = value.setScale(6, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
        return formatDoublePointLength(parseDouble, digits);
    }

    public static String formatDoublePointLength(double value) {
        return formatDoublePointLength(value, 2);
    }

    /**
     * 保留传入数值后面指定位数小数，向下取整
     */
    public static String formatDoublePointLength(double val, int length) {
        double parseDouble = toFixed(val, 6);
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setGroupingUsed(false);
        nf.setRoundingMode(RoundingMode.DOWN);
        //没有小数位时 不展示.0
        nf.setMinimumFractionDigits(0);
        nf.setMaximumFractionDigits(length);
        return nf.format((parseDouble));
    }

    /**
     * 按指定位数向下截取小数，位数不足时补0
     *
     * @param val    传入需要处理的数据
     * @param length 保留几位小数点
     * @return String
     */
    public static String formatDouble(double val, int length) {
        double parseDouble = toFixed(val, 6);
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setGroupingUsed(false);
        nf.setRoundingMode(RoundingMode.DOWN);
        nf.setMinimumFractionDigits(length);
        nf.setMaximumFractionDigits(length);
        // Truncates and pads: 3.459 with 2 gives "3.45"; 3 gives "3.00".
        return nf.format(parseDouble);
    }

    public static String formatDouble(BigDecimal value, Integer... maxFractionDigits) {
        if (value == null) {
            return "0";
        }
        int digits = 2;
        if (maxFractionDigits != null && maxFractionDigits.length > 0) {
            digits = maxFractionDigits[0];
        }

        double parseDouble = value.setScale(6, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
        // Null gives "0"; otherwise as the BigDecimal overload of formatDoublePointLength, but
        // padded to the digit count.
        return formatDouble(parseDouble, digits);
    }

    /**
     * 股市金额显示，正数前加+号
     *
     * @param val    传入需要处理的数值
     * @param length 最少保留几位小数点
     * @return String
     */
    public static String parseStockMoney(double val, int length) {
        double parseDouble = toFixed(val, 6);
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);
        // If length exceeds 2, NumberFormat raises the maximum to match, so length 3 prints three
        // places.
        nf.setMinimumFractionDigits(length);
        nf.setGroupingUsed(false);
        String ret = nf.format((parseDouble));
        // The plus sign is added only when the nudged value is above zero; negatives keep the
        // formatter's minus: 1.5 with length 2 gives "+1.50".
        if (parseDouble > 0) {
            ret = "+".concat(ret);
        }
        return ret;
    }

    /**
     * 股市百分比专用
     *
     * @param val    传入处理的数据
     * @param length 保留几位小数点
     * @return String
     */
    public static String parseStockPercent(double val, int length) {
        // 2.345 with length 2 becomes 2.345001 and gives "+2.35%".
        return parseStockMoney(val, length).concat("%");
    }

    /**
     * 计算浮点数列的平均值
     *
     * @param data
     * @return
     */
    public static float calcAveFloat(List<Float> data) {
        // Null or empty lists give 0 instead of dividing by zero.
        if (data == null || data.size() == 0) {
            return 0.0f;
        }
        float total = 0.0f;
        for (float f : data) {
            total += f;
        }
        return total / data.size();
    }

    /**
     * 判断数组里是否有需要的值
     */
    public static <T> boolean arrayContains(T[] arr, T val) {
        for (T it : arr) {
            // Matches by identity first, then by equals on the array element.
            if (it == val || it.equals(val)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 隐藏银行卡号
     */
    public static String hideBankCardNumber(String cardNumber) {
        // Keeps only the last four characters: "1234567890" gives "**** **** **** 7890"; null or
        // four characters or fewer come back unchanged.
        if (cardNumber != null && cardNumber.length() > 4) {
            String lastCode = cardNumber.substring(cardNumber.length() - 4);
            return "**** **** **** ".concat(lastCode);
        }
        return cardNumber;
    }

    /**
     * 将用户名字的最后一位替换为*号
     */
    public static String hideUserName(String userName) {
        if (userName != null && userName.length() > 0) {
            // A one-character name becomes "*"; compare buildMaskName, which leaves it as is.
            return userName.substring(0, userName.length() - 1).concat("*");
        }
        return userName;
    }

    public static void setDecimalLengthForEditText(EditText editText, final int length) {
        InputFilter lengthfilter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                //删除等特殊字符，直接返回
                if ("".equals(source.toString())) {
                    // Returning null accepts the edit as typed.
                    return null;
                }
                String dValue = dest.toString();
                // Only input placed after the dot is limited, by the existing decimal length. With length 2,
                // "1.2" still accepts one more character, while "1.23" makes diff 1 and drops one
                // character from the end of the input.
                String[] splitArray = dValue.split("\\.");
                if (splitArray.length > 1 && dstart > dValue.indexOf('.')) {
                    String dotValue = splitArray[1];
                    int diff = dotValue.length() + 1 - length;
                    if (diff > 0) {
                        return source.subSequence(start, end - diff);
                    }
                }
                return null;
            }
        };
        // setFilters replaces every filter already on the field, including a maxLength filter set
        // in layout XML.
        editText.setFilters(new InputFilter[]{lengthfilter});
    }
}
