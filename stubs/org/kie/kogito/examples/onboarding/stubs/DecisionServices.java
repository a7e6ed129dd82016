/*
 * Stand-in for the HR and payroll decision services that the onboarding work items ask through
 * service discovery. Not the real decisions: each answer follows a small rule, computed from the
 * posted employee:
 *   POST /department/first  {"department", "manager"}: "Engineering", managed by "Mary Jones", for
 *                           employees in the US; "Operations", managed by "John Smith", elsewhere.
 *   POST /vacations/days    {"vacationDays"}: 22, or 27 from the age of 50 (by birthDate).
 *   POST /taxes/rate        {"taxRate"}: 35.0 in the US, 22.5 elsewhere.
 *   POST /payments/date     {"paymentDate"}: the last day of the current month, at midnight UTC
 *                           (2026-12-31T00:00:00.000Z); for US employees only, anybody else is
 *                           answered 400.
 * The HR service answers the first path, the payroll service the other three.
 */
package org.kie.kogito.examples.onboarding.stubs;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.util.Date;
import java.util.Map;
import java.util.function.Function;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

public class DecisionServices {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    public static HttpServer startHr(int port) throws IOException {
        return start(port, Map.of("/department/first", employee -> {
            boolean us = isUs(employee);
            return Map.of("department", us ? "Engineering" : "Operations", "manager", us ? "Mary Jones" : "John Smith");
        }));
    }

    public static HttpServer startPayroll(int port) throws IOException {
        return start(port, Map.of(
                "/vacations/days", employee -> Map.of("vacationDays", age(employee) >= 50 ? 27 : 22),
                "/taxes/rate", employee -> Map.of("taxRate", isUs(employee) ? 35.0 : 22.5),
                "/payments/date", employee -> {
                    if (!isUs(employee)) {
                        throw new IllegalArgumentException("payment dates are decided for US employees only");
                    }
                    LocalDate today = LocalDate.now();
                    return Map.of("paymentDate", today.withDayOfMonth(today.lengthOfMonth()) + "T00:00:00.000Z");
                }));
    }

    private static HttpServer start(int port, Map<String, Function<Map<String, Object>, Map<String, Object>>> decisions) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        decisions.forEach((path, decision) -> server.createContext(path, exchange -> {
            int status = 200;
            Object answer;
            try {
                Map<?, ?> request = MAPPER.readValue(exchange.getRequestBody(), Map.class);
                answer = decision.apply(MAPPER.convertValue(request.get("employee"), Map.class));
            } catch (RuntimeException e) {
                status = 400;
                answer = Map.of("error", String.valueOf(e.getMessage()));
            }
            byte[] body = MAPPER.writeValueAsBytes(answer);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }));
        server.start();
        return server;
    }

    private static boolean isUs(Map<String, Object> employee) {
        Map<?, ?> address = (Map<?, ?>) employee.get("address");
        return "US".equalsIgnoreCase((String) address.get("country"));
    }

    private static int age(Map<String, Object> employee) {
        Object birthDate = employee.get("birthDate");
        if (birthDate == null) {
            return 0;
        }
        LocalDate born = MAPPER.convertValue(birthDate, Date.class).toInstant().atZone(ZoneOffset.UTC).toLocalDate();
        return Period.between(born, LocalDate.now()).getYears();
    }
}
