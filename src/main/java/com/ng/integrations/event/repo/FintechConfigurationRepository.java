/*
 * Loads FintechConfig rows, keyed by a String id, through Spring Data JPA.
 */
package com.ng.integrations.event.repo;

import com.ng.integrations.event.model.FintechConfig;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface FintechConfigurationRepository extends JpaRepository<FintechConfig, String> {

  /**
   * The derived query returns every config whose name begins with prefix, or an empty list.
   */
  List<FintechConfig> findByNameStartsWith(String prefix);
}
