package com.sysato.labapp.model.services;

import com.igexin.sdk.PushService;

/**
 * Getui push service of this app, handed to PushManager.initialize.
 */
public class DemoPushService extends PushService {
}
