package app.photo

import app.buzz.core.PostUrlHelper

/** PostUrlHelper.extractUrlFromWebsite with the parameter name ValueLoadContinuation passes. */
suspend fun PostUrlHelper.extractUrlFromWebsite(website: String) = extractUrlFromWebsite(url = website)
