/*
 * Converts a non-negative int into Chinese numerals. intToChinese cuts the number into four-digit
 * sections starting from the low end. sectionToChinese spells each section with 十, 百 and 千.
 * intToChinese then adds 万 or 亿 according to the section's index, and inserts 零 where a run of
 * zeros separates one section from the next.
 */
package com.dalvira.quanqiuzu.utils;

/**
 * 阿拉伯数字转中文数字，如 12 -> 十二，105 -> 一百零五
 */
public class NumberToChineseUtil {
    /**
     * Indexed directly by a decimal digit 0–9.
     */
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};
    /**
     * Three entries are enough for any int: 2147483647 splits into the sections 3647, 4748 and 21,
     * so sectionIndex never passes 2.
     */
    private static final String[] SECTION_UNITS = {"", "万", "亿"};

    public static String intToChinese(int number) {
        // Handled up front because the loop would build an empty string for 0.
        if (number == 0) {
            return DIGITS[0];
        }
        StringBuilder result = new StringBuilder();
        int sectionIndex = 0;
        boolean needZero = false;
        // 每四位一节，从低位到高位
        while (number > 0) {
            int section = number % 10000;
            // needZero was set by the lower section just handled, when that section was 1–999. For
            // 10001 the sections are 1 then 1: the first pass gives 一, the second prepends 零 and
            // then 一万, giving 一万零一.
            if (needZero) {
                result.insert(0, DIGITS[0]);
            }
            if (section != 0) {
                result.insert(0, sectionToChinese(section) + SECTION_UNITS[sectionIndex]);
            }
            // 本节不足千位且更高位还有数字时，中间补“零”
            needZero = section < 1000 && section > 0;
            number /= 10000;
            sectionIndex++;
        }
        String chinese = result.toString();
        // 10~19 读作“十几”
        if (chinese.startsWith("一十")) {
            // Only a leading 1 in the tens place starts the string with 一十. For example, 15
            // becomes 一十五 and then 十五, and 150000 becomes 一十五万 and then 十五万.
            chinese = chinese.substring(1);
        }
        return chinese;
    }

    private static String sectionToChinese(int section) {
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        // Walks the thousands, hundreds, tens and units places in turn, and Math.pow is exact for
        // 1 to 1000.
        for (int i = 3; i >= 0; i--) {
            int pow = (int) Math.pow(10, i);
            int digit = section / pow % 10;
            if (digit == 0) {
                // The flag only arms once something has been written. Leading zeros are dropped:
                // 105 gives 一百零五 with no leading 零. Trailing zeros arm the flag but nothing
                // follows: 1050 gives 一千零五十.
                zero = sb.length() > 0;
            } else {
                if (zero) {
                    sb.append(DIGITS[0]);
                    zero = false;
                }
                sb.append(DIGITS[digit]).append(UNITS[i]);
            }
        }
        return sb.toString();
    }
}
