package org.kie.kogito.examples.onboarding;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Scans all of org.kie.kogito, so the app wiring and the addons' beans are picked up with the
 * processes.
 */
@SpringBootApplication(scanBasePackages = { "org.kie.kogito.**" })
public class OnboardingApplication {

    public static void main(String[] args) {
        SpringApplication.run(OnboardingApplication.class, args);
    }
}
