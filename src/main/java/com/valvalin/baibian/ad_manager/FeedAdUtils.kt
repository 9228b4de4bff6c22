/*
 * An empty singleton object that declares no members and has no behavior.
 */
package com.valvalin.baibian.ad_manager

object FeedAdUtils {
}
