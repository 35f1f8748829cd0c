/*
 * Stand-in for the share plug-in's class of this name, which no package registry serves. It holds
 * only what this library reads: the result that the share sheet reported, "" until one is.
 */
package dev.fluttercommunity.plus.share;

public final class SharePlusPendingIntent {
    public static String a = "";
}
