/*
 * Glide's RequestManagerRetriever calls build whenever it needs a RequestManager for an activity,
 * a fragment or the application, and this factory answers with the app's GlideRequests subclass.
 */
package com.bumptech.glide;

import android.content.Context;

import app.main.GlideRequests;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Makes Glide hand out GlideRequests, as Glide's annotation processor would generate it.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        // All four arguments are handed on unchanged.
        return new GlideRequests(glide, lifecycle, treeNode, context);
    }
}
