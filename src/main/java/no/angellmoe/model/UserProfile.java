/*
 * Holds settings for each user, keyed by user name; a new profile has both notifications on and
 * the submit form shown.
 */
package no.angellmoe.model;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;

@Entity
public class UserProfile extends PanacheEntityBase {

    @Id
    public String username;
    public String displayName;
    public String email;
    public boolean notifyNewEmail = true;
    public boolean notifyDueDate = true;
    public boolean hideSubmitForm;
}
