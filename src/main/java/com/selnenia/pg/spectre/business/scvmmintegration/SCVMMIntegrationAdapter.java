package com.selnenia.pg.spectre.business.scvmmintegration;

/**
 * Integration with the virtual machine manager. TejasSecurityAdapterImpl has it injected but calls
 * nothing on it, so it only exists as a bean.
 */
public class SCVMMIntegrationAdapter {

}
