/*
 * Tests exercise the onboarding models, task model factories and application config directly in
 * memory, with no running process. The payroll test converts an input model to a model and then to
 * an output, checking that every value survives both ways. The task test uses Mockito work items
 * stubbed with a node id and a name.
 */
package org.kie.kogito.examples.onboarding;

import java.util.Collections;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.kie.kogito.app.ApplicationConfig;
import org.kie.kogito.process.WorkItem;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

class PublicCallsTest {

    @Test
    void payrollModelsKeepEveryValue() {
        Employee employee = new Employee();
        Payroll payroll = new Payroll(25, 30.0, new Date(0));
        SetupPayrollModelInput input = new SetupPayrollModelInput();
        input.setEmployee(employee);
        input.setPayroll(payroll);
        input.setVacationDays(25);
        input.setTaxRate(30.0);
        input.setPaymentDate(new Date(0));

        // The id is set after the first conversion, so the output must take "42" from the model
        // and not from the input.
        SetupPayrollModel model = input.toModel();
        model.setId("42");
        SetupPayrollModelOutput output = model.toModel();

        assertThat(output).extracting(SetupPayrollModelOutput::getId, SetupPayrollModelOutput::getEmployee, SetupPayrollModelOutput::getPayroll,
                SetupPayrollModelOutput::getVacationDays, SetupPayrollModelOutput::getTaxRate, SetupPayrollModelOutput::getPaymentDate)
                .containsExactly("42", employee, payroll, 25, 30.0, new Date(0));
        // Converting the output back must give a model equal field by field to the one it came
        // from.
        assertThat(output.toModel()).usingRecursiveComparison().isEqualTo(model);
    }

    @Test
    void taskModelFactoriesKnowOnlyTheReviewTask() {
        WorkItem review = mock(WorkItem.class);
        // Node "3" is accepted by Onboarding's factory, while node "2" is rejected. SetupHR's
        // factory rejects even node "3", with IllegalArgumentException in both rejected cases.
        when(review.getNodeId()).thenReturn("3");
        when(review.getName()).thenReturn("ReviewOnboarding");
        WorkItem other = mock(WorkItem.class);
        when(other.getNodeId()).thenReturn("2");

        assertThat(Onboarding_TaskModelFactory.from(review).getName()).isEqualTo("ReviewOnboarding");
        assertThatThrownBy(() -> Onboarding_TaskModelFactory.from(other)).isInstanceOf(IllegalArgumentException.class);
        assertThatThrownBy(() -> SetupHR_TaskModelFactory.from(review)).isInstanceOf(IllegalArgumentException.class);
    }

    @Test
    void applicationConfigReportsItsThreeAddons() {
        // The add-ons are expected in any order, even when an empty list is passed in.
        assertThat(new ApplicationConfig(Collections.emptyList()).addons().availableAddons())
                .containsExactlyInAnyOrder("kubernetes", "prometheus-monitoring", "monitoring");
    }
}
