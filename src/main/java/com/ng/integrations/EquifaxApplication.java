/*
 * Starts the Spring Boot application, which scans this package and those below it for components.
 */
package com.ng.integrations;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class EquifaxApplication {

  public static void main(String[] args) {
    SpringApplication.run(EquifaxApplication.class, args);
  }
}
