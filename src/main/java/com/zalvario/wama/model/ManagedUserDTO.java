package com.zalvario.wama.model;

/**
 * The account fields the user edits in the profile screen, sent to /api/account (the server
 * validates it as "managedUserDTO").
 */
public class ManagedUserDTO extends UserDTO {
}
