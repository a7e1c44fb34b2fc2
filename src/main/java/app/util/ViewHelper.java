/*
 * Static helpers for linear interpolation, string concatenation, StringBuilder chains, map
 * insertion, array copying, and showing resource-based toasts, text colours and verbose logs. The
 * methods share no state and each can be called on its own.
 */
package app.util;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Map;


import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public class ViewHelper {

  /**
   * Maps value linearly: shift by offset, scale, then add base. For example, value 5, offset 2,
   * scale 3 and base 1 give (5-2)*3+1 = 10.
   */
  public static float interpolate(float value, float offset, float scale, float base) {
    return (value - offset) * scale + base;
  }

  /**
   * String.valueOf turns a null value into "null", so null counts as 4 characters. For example,
   * 123 with extra 2 gives 3+2 = 5.
   */
  public static int stringLengthOffset(Object value, int extra) {
    return String.valueOf(value).length() + extra;
  }


  /**
   * Only the pair's second element is stored, and it replaces any earlier value for the key. The
   * returned sum uses the two ints alone and has nothing to do with the pair.
   */
  public static int putPairAndSum(Pair pair, Map map, Object key, int first,
      int second) {
    map.put(key, pair.getSecond());
    return first+second;
  }


  public static Object mapCharAt(CharSequence text, int index, Function1 mapper) {
    // The char is boxed to a Character before the mapper sees it. An index outside the text
    // throws.
    return mapper.invoke(text.charAt(index));
  }

  public static String concatInt(String prefix, int i) {
    return prefix + i;
  }


  public static String concatLong(String prefix, long l) {
    return prefix + l;
  }

  public static String concatObject(String prefix, Object o) {
    return prefix + o;
  }

  public static String concatObjectSuffix(String prefix, Object o, String suffix) {
    return prefix + o + suffix;
  }

  public static String concatStrings(String first, String second) {
    return first + second;
  }

  public static String concatThreeStrings(String first, String second, String third) {
    return first + second + third;
  }

  public static String appendObjectThen(StringBuilder builder, Object value, String suffix) {
    builder.append(value);
    builder.append(suffix);
    return builder.toString();
  }

  public static String appendStringsThen(StringBuilder builder, String first, String second) {
    builder.append(first);
    builder.append(second);
    return builder.toString();
  }

  public static StringBuilder newBuilderFrom(String text) {
    return new StringBuilder().append(text);
  }

  public static StringBuilder newBuilderWithInt(String prefix, int value, String suffix) {
    return new StringBuilder().append(prefix).append(value).append(suffix);
  }



  /**
   * Any existing value under the key is replaced by the new empty list. The caller fills the
   * returned instance, which is the same object held in the map.
   */
  public static ArrayList putNewList(Map map, Object key) {
    final ArrayList list = new ArrayList();
    map.put(key, list);
    return list;
  }

  public static void copyArrayRange(int total, int first, int second, Object src,
      int srcStart, Object target, int targetStart) {
    // Copy length is total minus both counts. For example, total 10, first 2 and second 3 copy 5
    // elements. A negative result makes arraycopy throw.
    System.arraycopy(src, srcStart, target, targetStart, total - first - second);
  }


  public static void showToastFromResource(AppCompatActivity activity, int stringRes, Context context, int duration) {
    // The string is resolved through the activity's resources, but the toast is shown on the
    // separately passed context.
    Toast.makeText(context, activity.getResources().getString(stringRes), duration).show();
  }

  public static void setTextColorFromResource(AppCompatActivity activity, int colorRes, TextView view) {
    view.setTextColor(activity.getResources().getColor(colorRes));
  }

  public static String concatIntThenString(String prefix, int value, String suffix) {
    return prefix + value + suffix;
  }

  public static StringBuilder newBuilderObjectThen(String prefix, Object value, String suffix) {
    return new StringBuilder().append(prefix).append(value).append(suffix);
  }

  public static StringBuilder newBuilderStrings(String first, String second) {
    return new StringBuilder().append(first).append(second);
  }



  public static  void logVerbose(String message, Object value, String tag) {
    // The leading "" keeps the concatenation a string even when message is null, in which case it
    // prints as "null".
    Log.v(tag, "" + message + value);
  }

}
