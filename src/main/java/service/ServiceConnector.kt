package service

import app.sync.CloudSync

/**
 * The cloud connection under the name ScreenActionRouter reads it by: its menu entries raise CloudSync's flags
 * (dashboardSettings, and bannerFlow as ScreenActions2 does).
 */
typealias ServiceConnector = CloudSync
