/*
 * Base plugin contract; its type feeds listener and analytics callbacks.
 */
package com.cynorix.dot_sdk;

public interface IPlugin {
    PluginType getType();
}
