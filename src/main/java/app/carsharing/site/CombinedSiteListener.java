/*
 * Joins SiteEventListener and SiteDetailListener so that one implementer receives both sets of
 * callbacks.
 */
package app.carsharing.site;

public interface CombinedSiteListener extends SiteEventListener, SiteDetailListener {}
