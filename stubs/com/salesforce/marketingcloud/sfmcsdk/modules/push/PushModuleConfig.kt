// Stand-in for the Salesforce Marketing Cloud SDK's push module configuration type
// (com.salesforce.marketingcloud.sfmcsdk.modules.push), which no registry here serves.
package com.salesforce.marketingcloud.sfmcsdk.modules.push

/** The configuration of the push module (MarketingCloudConfig is one). */
interface PushModuleConfig
