/*
 * Loads every stored configuration row whose name starts with "equifax" into a name-to-value map
 * and exposes it as a named properties bean. It also builds a named REST template factory from the
 * injected builder and those properties. The rows are read only when the bean is created.
 */
package com.ng.integrations.equifax.api.config;

import com.ng.integrations.commons.rest.RestTemplateFactory;
import com.ng.integrations.commons.utilities.FintechConfigurationProperties;
import com.ng.integrations.event.model.FintechConfig;
import com.ng.integrations.event.repo.FintechConfigurationRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.web.client.RestTemplateBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class FintechEquifaxConfigurationProperties {

  private static final Logger log = LoggerFactory.getLogger(FintechEquifaxConfigurationProperties.class);

  @Autowired
  private FintechConfigurationRepository repository;
  @Autowired
  private RestTemplateBuilder builder;

  @Bean(name = "FintechEquifaxConfigurationProperties")
  public FintechConfigurationProperties setFintechEquifaxConfigurationProperties() {

    FintechConfigurationProperties configProperties = new FintechConfigurationProperties();

    // Prefix match on the config name. An empty result gives an empty map, not an error.
    List<FintechConfig> list = repository.findByNameStartsWith("equifax");
    log.debug("data returned from the select query for equifax is " + list.size());
    Map<String,String> map = new HashMap<String, String>();
    // Names become map keys, so if two rows share a name, the later one in list order wins.
    for (FintechConfig item : list) {
      map.put(item.getName(), item.getValue());
    }

    configProperties.setMap(map);
    return configProperties;
  }

  @Bean(name = "RestTemplateFactoryEquifax")
  public RestTemplateFactory getRestTemplateFactory() {
    // Under Spring's default proxying of configuration classes, this call returns the registered
    // properties bean instead of querying the repository again.
    return new RestTemplateFactory(builder, setFintechEquifaxConfigurationProperties());
  }
}
