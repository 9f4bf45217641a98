/*
 * Starts a local HTTP server that records each request and replies with a status and body the test
 * sets. Before each test, both Equifax base URL settings point at that server and the captured
 * requests and event rows are cleared. After each test, the settings snapshot taken before the
 * first test is put back. Each test posts JSON through MockMvc. It then checks the one request the
 * fake server received and the one Events row saved for the call.
 */
package com.ng.integrations.equifax.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ng.integrations.commons.utilities.FintechConfigurationProperties;
import com.ng.integrations.event.model.Events;
import com.ng.integrations.event.repo.EventRepository;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/**
 * Each job through the service's own controllers, services, clients and RestTemplateFactory, with
 * the Equifax side played by an HTTP server inside the test.
 */
@SpringBootTest
@AutoConfigureMockMvc
class EquifaxApiTest {

  /**
   * One request as the fake server saw it: the URI path and the raw body text.
   */
  record Received(String path, String body) {}

  /**
   * Applicant fields shared by the hard pull, soft pull and credit report bodies; the checks on
   * the saved request look for the first name.
   */
  static final String APPLICANT = "\"FirstName\":\"Asha\",\"LastName\":\"Verma\",\"DOB\":\"1988-04-12\"";
  /**
   * The credit report body has no RequestBody wrapper. The combined credit report test expects the
   * service to send these fields under RequestBody, next to its own RequestHeader.
   */
  static final String CREDIT_REPORT = "{\"InquiryPurpose\":\"00\"," + APPLICANT
      + ",\"InquiryAddresses\":[{\"AddressLine1\":\"1 Civil Lines\",\"State\":\"RJ\",\"Postal\":\"302006\"}]}";
  /**
   * JSON for the SOAP soft pull. The test expects branchIDMFI, panId and the additional name to
   * reappear as SOAP elements in the envelope.
   */
  static final String SOAP_ROOT = "{\"requestAccountDetails\":{\"seq\":1,\"branchIDMFI\":\"BR01\"},\"requestBody\":{"
      + "\"inquiryPurpose\":\"00\",\"fullName\":\"Asha Verma\",\"firstName\":\"Asha\",\"lastName\":\"Verma\","
      + "\"addrLine1\":\"1 Civil Lines\",\"state\":\"RJ\",\"postal\":\"302006\",\"dob\":\"1988-04-12\",\"gender\":\"F\","
      + "\"panId\":\"ABCPV1234K\",\"mobilePhone\":\"9876543210\","
      + "\"familyDetails\":{\"additionalNameInfo\":{\"additionalName\":\"Raj\",\"additionalNameType\":\"K01\"}}}}";
  /**
   * Canned SOAP reply whose only data is a score of 742. The test expects the endpoint to return
   * that score as JSON under body.Score.
   */
  static final String SOAP_ANSWER = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">"
      + "<soapenv:Body><sch:InquiryResponse xmlns:sch=\"http://services.equifax.com/eport/ws/schemas/1.0\">"
      + "<sch:Score>742</sch:Score></sch:InquiryResponse></soapenv:Body></soapenv:Envelope>";

  static HttpServer equifax;
  /**
   * The server's handler thread adds to this list while the test thread reads it, so a thread-safe
   * list is used.
   */
  static final List<Received> received = new CopyOnWriteArrayList<>();
  /**
   * Written by the test thread and read on the server's handler thread; volatile makes each new
   * value visible before the next request.
   */
  static volatile int answerStatus;
  static volatile String answer;
  /**
   * Static because JUnit makes a new test instance for each method, while this snapshot must
   * outlive them all.
   */
  static Map<String, String> loadedSettings;

  @Autowired
  MockMvc mvc;

  @Autowired
  EventRepository events;

  /**
   * The tests change this bean's map in place. They rely on the running service reading it again
   * on each call, so the new base URLs and flags take effect at once.
   */
  @Autowired
  @Qualifier("FintechEquifaxConfigurationProperties")
  FintechConfigurationProperties properties;

  final ObjectMapper json = new ObjectMapper();

  @BeforeAll
  static void startEquifax() throws IOException {
    // Port 0 lets the system pick a free port. Backlog 0 uses the system default queue length.
    equifax = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
    // The root context catches every path, so the tests can check which path each endpoint called.
    equifax.createContext("/", exchange -> {
      received.add(new Received(exchange.getRequestURI().getPath(),
          new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
      // The answer is read at request time, so a test can change it just before sending.
      byte[] out = answer.getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(answerStatus, out.length);
      exchange.getResponseBody().write(out);
      exchange.close();
    });
    equifax.start();
  }

  @AfterAll
  static void stopEquifax() {
    equifax.stop(0);
  }

  @BeforeEach
  void pointSettingsAtTestServer() {
    // Taken once, before any test has changed the map. The copy keeps later puts from reaching the
    // snapshot.
    if (loadedSettings == null) {
      loadedSettings = new HashMap<>(properties.getMap());
    }
    // The real port is only known after binding, so it is read from the bound address.
    String url = "http://localhost:" + equifax.getAddress().getPort();
    properties.getMap().put("equifax.base.url", url);
    properties.getMap().put("equifax.cbcheck.base_url", url);
    received.clear();
    events.deleteAll();
    // By default the server answers 200 with a JSON report R1; the tests find it under
    // $.body.Report.
    answerStatus = 200;
    answer = "{\"Report\":\"R1\"}";
  }

  @AfterEach
  void restoreSettings() {
    // Clearing before putAll also removes keys a test added, such as the mock and log flags, which
    // putAll alone would leave in place.
    properties.getMap().clear();
    properties.getMap().putAll(loadedSettings);
  }

  /**
   * Every call carries the same work item and tenant headers; assertCompleted expects them on the
   * saved event.
   */
  ResultActions send(String path, String body) throws Exception {
    return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(body)
        .header("workitemid", "WI-1").header("tenantid", "T-9"));
  }

  /**
   * Fails unless exactly one request reached the fake server, which catches retries and duplicate
   * calls.
   */
  Received onlyRequest() {
    assertThat(received).hasSize(1);
    return received.get(0);
  }

  /**
   * The table is emptied before each test, so exactly one row means the call saved exactly one
   * event.
   */
  Events onlyEvent() {
    List<Events> all = events.findAll();
    assertThat(all).hasSize(1);
    return all.get(0);
  }

  /**
   * These checks only pass while request and response logging is on, because the saved request and
   * response text are inspected.
   */
  void assertCompleted(Events event, String name, String answered) {
    assertThat(event.getName()).isEqualTo(name);
    assertThat(event.getStatus()).isEqualTo("success");
    assertThat(event.getTransactionStatus()).isEqualTo("completed");
    assertThat(event.getResponseCode()).isEqualTo(200);
    assertThat(event.getWorkitemId()).isEqualTo("WI-1");
    assertThat(event.getTenantId()).isEqualTo("T-9");
    assertThat(event.getRequest()).contains("Asha");
    assertThat(event.getResponse()).contains(answered);
  }

  @Test
  void hardPullSendsTheSettingsCredentialsAndRecordsTheCall() throws Exception {
    send("/api/equifax", "{\"RequestBody\":{" + APPLICANT + "}}")
        .andExpect(status().isOk()).andExpect(jsonPath("$.body.Report").value("R1"));

    Received sent = onlyRequest();
    assertThat(sent.path()).isEqualTo("/inquiry");
    JsonNode header = json.readTree(sent.body()).get("RequestHeader");
    assertThat(header.get("UserId").asText()).isEqualTo("UAT_NG");
    assertThat(header.get("Password").asText()).isEqualTo("Ng@Pass1");
    assertThat(header.get("ProductCode").get(0).asText()).isEqualTo("IDCR");
    // The caller gave no reference, so the test expects a generated one of 36 lower-case hex
    // digits and dashes, the text form of a UUID.
    assertThat(header.get("CustRefField").asText()).matches("[0-9a-f-]{36}");
    assertThat(json.readTree(sent.body()).get("RequestBody").get("FirstName").asText()).isEqualTo("Asha");
    Events event = onlyEvent();
    assertCompleted(event, "equifax", "R1");
    // The credentials must reach Equifax but must not be kept in the saved request text.
    assertThat(event.getRequest()).doesNotContain("Ng@Pass1", "NG1");
  }

  @Test
  void softPullSendsTheSoftProductAndTheCallersReference() throws Exception {
    // Here the caller supplies custRefField, and the test expects it to be sent unchanged instead
    // of a generated one.
    send("/api/equifax/softPull", "{\"custRefField\":\"REF-7\",\"RequestBody\":{" + APPLICANT + "}}")
        .andExpect(status().isOk()).andExpect(jsonPath("$.body.Report").value("R1"));

    Received sent = onlyRequest();
    assertThat(sent.path()).isEqualTo("/softPull");
    JsonNode header = json.readTree(sent.body()).get("RequestHeader");
    assertThat(header.get("UserId").asText()).isEqualTo("UAT_NG");
    assertThat(header.get("ProductCode").get(0).asText()).isEqualTo("PCS");
    assertThat(header.get("CustRefField").asText()).isEqualTo("REF-7");
    assertCompleted(onlyEvent(), "EquifaxSoftPull", "R1");
  }

  @Test
  void soapSoftPullSendsAnEnvelopeAndAnswersTheSoapBodyAsJson() throws Exception {
    answer = SOAP_ANSWER;
    send("/v2/api/equifax/softPull", SOAP_ROOT)
        .andExpect(status().isOk()).andExpect(jsonPath("$.body.Score").value("742"));

    Received sent = onlyRequest();
    assertThat(sent.path()).isEqualTo("/ws/softPull");
    // Credentials and product code come from the settings. The branch, PAN and additional name are
    // mapped from SOAP_ROOT into elements with the ns prefix.
    assertThat(sent.body()).contains("<ns:UserId>UAT_NG_SOAP</ns:UserId>", "<ns:Password>Ng@Pass2</ns:Password>",
        "<ns:ProductCode>PCS</ns:ProductCode>", "<ns:BranchIDMFI>BR01</ns:BranchIDMFI>",
        "<ns:FirstName>Asha</ns:FirstName>", "<ns:PANId>ABCPV1234K</ns:PANId>",
        "<ns:AdditionalName>Raj</ns:AdditionalName>");
    assertCompleted(onlyEvent(), "EquifaxSoftPullV2", "742");

    // Second round: a reply that is not SOAP should make the endpoint answer 502 and save the
    // event as an error.
    events.deleteAll();
    answer = "<html>maintenance</html>";
    send("/v2/api/equifax/softPull", SOAP_ROOT).andExpect(status().isBadGateway());
    assertThat(onlyEvent().getStatus()).isEqualTo("error");
  }

  @Test
  void combinedCreditReportWrapsTheBodyWithTheCreditReportHeader() throws Exception {
    send("/api/equifax/combinedCreditReport", CREDIT_REPORT)
        .andExpect(status().isOk()).andExpect(jsonPath("$.body.Report").value("R1"));

    Received sent = onlyRequest();
    assertThat(sent.path()).isEqualTo("/combinedCreditReport");
    JsonNode request = json.readTree(sent.body());
    assertThat(request.get("RequestHeader").get("Password").asText()).isEqualTo("Ng@Pass1");
    assertThat(request.get("RequestHeader").get("ProductCode").get(0).asText()).isEqualTo("CCR");
    assertThat(request.get("RequestHeader").get("ProductVersion").asText()).isEqualTo("4.6");
    assertThat(request.get("RequestBody").get("FirstName").asText()).isEqualTo("Asha");
    assertCompleted(onlyEvent(), "equifax", "R1");
  }

  @Test
  void cbCheckForwardsTheProposal() throws Exception {
    send("/api/cbCheckEquifax", "{\"LoanProposalID\":\"LP-1\",\"ClientName\":\"Asha Verma\"}")
        .andExpect(status().isOk()).andExpect(jsonPath("$.body.Report").value("R1"));

    Received sent = onlyRequest();
    assertThat(sent.path()).isEqualTo("/cbCheck");
    assertThat(json.readTree(sent.body()).get("LoanProposalID").asText()).isEqualTo("LP-1");
    assertCompleted(onlyEvent(), "CbCheckEquifax", "R1");
  }

  @Test
  void mockFlagsAnswerEveryEndpointFromItsSampleFileWithoutCallingEquifax() throws Exception {
    properties.getMap().put("equifax.mock.flag", "true");
    // The cbCheck endpoint has its own mock flag, so both flags are set to put all five endpoints
    // into mock mode.
    properties.getMap().put("equifax.cbcheck.mock.flag", "true");
    // Each sample file has a distinct ReportOrderNO, so an endpoint that serves the wrong file
    // fails the check.
    String[][] endpoints = {
        {"/api/equifax", "{\"RequestBody\":{" + APPLICANT + "}}", "MOCKHARDPULL"},
        {"/api/equifax/softPull", "{\"RequestBody\":{" + APPLICANT + "}}", "MOCKSOFTPULL"},
        {"/v2/api/equifax/softPull", SOAP_ROOT, "MOCKSOFTPULLV2"},
        {"/api/equifax/combinedCreditReport", CREDIT_REPORT, "MOCKCREDITREPORT"},
        {"/api/cbCheckEquifax", "{\"LoanProposalID\":\"LP-1\"}", "MOCKCBCHECK"}};
    for (String[] endpoint : endpoints) {
      send(endpoint[0], endpoint[1]).andExpect(status().isOk())
          .andExpect(jsonPath("$.body.InquiryResponseHeader.ReportOrderNO").value(endpoint[2]));
    }
    // In mock mode nothing reaches the fake server, yet each call still saves one successful
    // event.
    assertThat(received).isEmpty();
    assertThat(events.findAll()).hasSize(5).allMatch(event -> "success".equals(event.getStatus()));
  }

  @Test
  void errorAnswersReachTheCallerAsTheServiceStatusAndMarkTheEvent() throws Exception {
    // A 500 from Equifax should reach the caller as 500, with the raw body kept as the event's
    // error message.
    answerStatus = 500;
    answer = "bureau down";
    send("/api/equifax", "{\"RequestBody\":{" + APPLICANT + "}}").andExpect(status().isInternalServerError());
    Events failed = onlyEvent();
    assertThat(failed.getStatus()).isEqualTo("error");
    assertThat(failed.getResponseCode()).isEqualTo(500);
    assertThat(failed.getErrorMessage()).isEqualTo("bureau down");

    events.deleteAll();
    // The factory raises its unauthorized exception for a 401. The endpoint is expected to answer
    // 400, while the event still records 401.
    answerStatus = 401;
    answer = "Invalid UserId or Password";
    send("/v2/api/equifax/softPull", SOAP_ROOT).andExpect(status().isBadRequest());
    Events refused = onlyEvent();
    assertThat(refused.getStatus()).isEqualTo("error");
    assertThat(refused.getResponseCode()).isEqualTo(401);
  }

  @Test
  void requestAndResponseAreNotKeptWhenTheLogFlagIsOff() throws Exception {
    // With this flag off, ReqResLogUtility skips storing, so the saved event keeps a null request
    // and response but still shows success.
    properties.getMap().put("equifax.req.res.log.flag", "false");
    send("/api/cbCheckEquifax", "{\"LoanProposalID\":\"LP-1\"}").andExpect(status().isOk());

    Events event = onlyEvent();
    assertThat(event.getStatus()).isEqualTo("success");
    assertThat(event.getRequest()).isNull();
    assertThat(event.getResponse()).isNull();
  }
}
