package com.ng.integrations.event.utility;

import com.ng.integrations.event.model.Events;
import com.ng.integrations.event.repo.EventRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ReqResLogUtility {

  @Autowired
  private EventRepository eventRepository;

  /** Keeps the request and response text on the event when flag is "true". */
  public void saveReqRes(Events event, String request, String response, String flag) {
    if ("true".equals(flag)) {
      event.setRequest(request);
      event.setResponse(response);
      eventRepository.save(event);
    }
  }
}
