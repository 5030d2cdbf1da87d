// Stand-in for the Getui push SDK (com.igexin.sdk; vendor repository not reachable): only the members this app uses.
package com.igexin.sdk.message;

/**
 * Has no members here, unlike the Getui SDK's command message, which carries the command's action.
 */
public class GTCmdMessage {
}
