package app.ui.helper;

public class GeoUtil {

    /**
     * 返回指定范围内的随机数
     * @param min 指定范围最小值
     * @param max 指定范围最大值
     */
    public static double randomInRange(double min, double max) {
        // Math.random is below 1.0, so the result lies in [min, max).
        return Math.random() * (max - min) + min;
    }
}
