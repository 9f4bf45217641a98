/*
 * Builds a new, unsaved Events record with the caller and provider fields set. Its id and outcome
 * fields stay null until it is saved or CommonUtility fills it.
 */
package com.ng.integrations.event.utility;

import com.ng.integrations.event.model.Events;

public class EventEntityPopulator {

  public static Events createEntityRecord(String name, String url, String workitemId, String provider, String tenantId) {
    Events event = new Events();
    event.setName(name);
    event.setUrl(url);
    event.setWorkitemId(workitemId);
    event.setProvider(provider);
    event.setTenantId(tenantId);
    return event;
  }
}
